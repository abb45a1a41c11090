// Stand-in for Stripe Android's base text field (com.stripe.android.view.StripeEditText): a checks the entry when focus leaves it (obfuscated focus-change lambda).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public class StripeEditText extends TextInputEditText {
    public boolean shouldShowError;

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the entry is complete; a plain field always is. */
    protected boolean isComplete() {
        return true;
    }

    public static void a(StripeEditText field, View view, boolean hasFocus) {
        if (!hasFocus) {
            field.shouldShowError = field.length() > 0 && !field.isComplete();
        }
    }
}
