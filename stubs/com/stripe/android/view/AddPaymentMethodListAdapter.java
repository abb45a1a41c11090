// Stand-in for Stripe Android's AddPaymentMethodListAdapter (com.stripe.android.view.AddPaymentMethodListAdapter): a (obfuscated click lambda) keeps the position of the row clicked.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddPaymentMethodListAdapter {
    public int clickedPosition = RecyclerView.NO_POSITION;

    public static void a(AddPaymentMethodListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        adapter.clickedPosition = holder.getBindingAdapterPosition();
    }
}
