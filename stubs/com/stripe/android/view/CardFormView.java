// Stand-in for Stripe Android's card form (com.stripe.android.view.CardFormView): b checks a field of the form when focus leaves it.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CardFormView extends LinearLayout {
    public CardFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(CardFormView form, View view, boolean hasFocus) {
        if (view instanceof StripeEditText) {
            StripeEditText.a((StripeEditText) view, view, hasFocus);
        }
    }
}
