/*
 * Sends clicks on the phone number entry screen to PhoneVerificationFragment, with the target
 * chosen by an action code fixed at construction. Code 0 hides the keyboard and clears focus, and
 * codes 2 to 4 call the clear, send and skip handlers.
 */
package com.telnovan.android.ui.features.phoneverification;

import android.view.View;

public final class PhoneVerificationEntryClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneVerificationFragment fragment;

    public PhoneVerificationEntryClickListener(PhoneVerificationFragment phoneVerificationFragment, int action) {
        this.action = action;
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.hideKeyboardAndClearFocus();
                return;
            case 1:
                // Leaves the screen by popping the activity's back stack; the pop is queued and
                // runs after this click returns.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 2:
                this.fragment.handleClearClick();
                return;
            case 3:
                this.fragment.handleSendClick();
                return;
            case 4:
                this.fragment.handleSkipClick();
                return;
            // Every code outside 0 to 4 opens the SMS terms web view.
            default:
                this.fragment.openSmsTermsWebView();
                return;
        }
    }
}
