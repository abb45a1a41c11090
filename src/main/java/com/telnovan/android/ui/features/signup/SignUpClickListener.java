/*
 * Maps the signup screen's click targets to SignUpFragment methods through an action code fixed at
 * construction. Code 0 closes the screen, 1 hides the keyboard and clears focus, 2 submits the
 * signup, and 3 opens the height change.
 */
package com.telnovan.android.ui.features.signup;

import android.view.View;

public final class SignUpClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment signUpFragment, int action) {
        this.action = action;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.closeScreenByCloseAction();
                return;
            case 1:
                this.fragment.hideKeyboardAndClearFocus();
                return;
            case 2:
                this.fragment.onSignUpClick();
                return;
            case 3:
                this.fragment.onChangeHeightClick();
                return;
            // Every other code, including negatives, goes to the login handler.
            default:
                this.fragment.onLoginClick();
                return;
        }
    }
}
