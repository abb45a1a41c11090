// Stand-in for Stripe Android's PaymentMethodsAdapter (com.stripe.android.view.PaymentMethodsAdapter): b (obfuscated click lambda) keeps the position of the row clicked.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PaymentMethodsAdapter {
    public int clickedPosition = RecyclerView.NO_POSITION;

    public static void b(PaymentMethodsAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        adapter.clickedPosition = holder.getBindingAdapterPosition();
    }
}
