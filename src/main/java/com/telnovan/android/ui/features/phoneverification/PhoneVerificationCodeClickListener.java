/*
 * Maps an action code, fixed at construction, to one of six click responses on the verification
 * code screen. Code 0 pops the activity's fragment back stack directly to leave the screen. Codes
 * 1 to 4 call the finish, clear, resend dialog and loading-next handlers.
 */
package com.telnovan.android.ui.features.phoneverification;

import android.view.View;

public final class PhoneVerificationCodeClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneVerificationCodeFragment fragment;

    public PhoneVerificationCodeClickListener(PhoneVerificationCodeFragment phoneVerificationCodeFragment, int action) {
        this.action = action;
        this.fragment = phoneVerificationCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // popBackStack only queues the pop, so the fragment is still attached when this
                // click returns.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                this.fragment.onFinishClick();
                return;
            case 2:
                this.fragment.onClearClick();
                return;
            case 3:
                this.fragment.showResendCodeDialog();
                return;
            case 4:
                this.fragment.onLoadingNextClick();
                return;
            // Any other code, including negatives, hides the keyboard and clears focus.
            default:
                this.fragment.hideKeyboardAndClearFocus();
                return;
        }
    }
}
