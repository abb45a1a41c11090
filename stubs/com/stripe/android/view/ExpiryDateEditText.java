// Stand-in for Stripe Android's expiry field (com.stripe.android.view.ExpiryDateEditText): complete as MM/YY.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExpiryDateEditText extends StripeEditText {
    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isComplete() {
        // Expired dates pass here too; Stripe's own field rejects them.
        return String.valueOf(getText()).matches("(0[1-9]|1[0-2])/\\d{2}");
    }

    public static void c(ExpiryDateEditText field, View view, boolean hasFocus) {
        StripeEditText.a(field, view, hasFocus);
    }
}
