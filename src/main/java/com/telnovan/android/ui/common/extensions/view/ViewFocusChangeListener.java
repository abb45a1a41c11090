/*
 * Focus-change listener whose index selects who receives the event. Index 0 hides the keyboard for
 * an EditText, 1 notifies a PhoneVerificationFragment, and 2 onward call static focus handlers on
 * Stripe card-input views. The target must match the type its index casts to, or the first focus
 * change throws ClassCastException.
 */
package com.telnovan.android.ui.common.extensions.view;

import android.view.View;
import android.widget.EditText;

import com.telnovan.android.ui.features.phoneverification.PhoneVerificationFragment;
import com.stripe.android.view.CardFormView;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public final class ViewFocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final Object target;

    public ViewFocusChangeListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.index) {
            case 0:
                // Here target is the EditText whose keyboard is hidden, and the focused view is
                // passed along with it.
                EdittextExtensionKt.onFocusChangeHideKeyboard((EditText)this.target, view, hasFocus);
                return;
            // Only the focus flag reaches the fragment; the view is not passed on.
            case 1:
                ((PhoneVerificationFragment)this.target).handleFocusChange(hasFocus);
                return;
            case 2:
                // Indexes 2 through 6 map in order to CardFormView, CardNumberEditText,
                // CountryTextInputLayout, CvcEditText and ExpiryDateEditText.
                CardFormView.b((CardFormView)this.target, view, hasFocus);
                return;
            case 3:
                CardNumberEditText.c((CardNumberEditText)this.target, view, hasFocus);
                return;
            case 4:
                CountryTextInputLayout.q((CountryTextInputLayout) this.target, view, hasFocus);
                return;
            case 5:
                CvcEditText.c((CvcEditText)this.target, view, hasFocus);
                return;
            case 6:
                ExpiryDateEditText.c((ExpiryDateEditText)this.target, view, hasFocus);
                return;
            // Index 7 and any value not listed, negatives included, treat target as a
            // StripeEditText.
            default:
                StripeEditText.a((StripeEditText) this.target, view, hasFocus);
        }
    }
}
