// Stand-in for Stripe Android's card number field (com.stripe.android.view.CardNumberEditText): complete at 14 to 19 digits passing the Luhn check.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CardNumberEditText extends StripeEditText {
    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, the length is not checked against the card's brand: any 14 to 19 digits
     * passing the Luhn check count as complete.
     */
    @Override
    protected boolean isComplete() {
        String digits = String.valueOf(getText()).replaceAll("\\D", "");
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return digits.length() >= 14 && digits.length() <= 19 && sum % 10 == 0;
    }

    public static void c(CardNumberEditText field, View view, boolean hasFocus) {
        StripeEditText.a(field, view, hasFocus);
    }
}
