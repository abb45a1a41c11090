// Stand-in for Stripe Android's CVC field (com.stripe.android.view.CvcEditText): complete at 3 or 4 digits.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CvcEditText extends StripeEditText {
    public CvcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the brand, which the library uses to require exactly 3 or 4.
     */
    @Override
    protected boolean isComplete() {
        return String.valueOf(getText()).matches("\\d{3,4}");
    }

    public static void c(CvcEditText field, View view, boolean hasFocus) {
        StripeEditText.a(field, view, hasFocus);
    }
}
