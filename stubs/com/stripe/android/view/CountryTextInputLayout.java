// Stand-in for Stripe Android's country picker (com.stripe.android.view.CountryTextInputLayout): q opens the country list when its field gains focus.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class CountryTextInputLayout extends TextInputLayout {
    public CountryTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void q(CountryTextInputLayout layout, View view, boolean hasFocus) {
        if (hasFocus && layout.getEditText() instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) layout.getEditText()).showDropDown();
        }
    }
}
