// Stand-in for Stripe Android's ShippingMethodAdapter (com.stripe.android.view.ShippingMethodAdapter): a (obfuscated click lambda) selects the row clicked.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShippingMethodAdapter {
    public int selectedIndex = RecyclerView.NO_POSITION;

    public static final class ShippingMethodViewHolder extends RecyclerView.ViewHolder {
        public ShippingMethodViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static void a(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, View view) {
        adapter.selectedIndex = holder.getBindingAdapterPosition();
    }
}
