/*
 * Routes sign-in screen clicks to SignInFragment handlers by an action code fixed at construction.
 * Code 0 closes the screen, 1 starts a password reset, 2 opens account creation and 3 logs in.
 */
package com.telnovan.android.ui.features.signin;

import android.view.View;

public final class SignInClickListener implements View.OnClickListener {
    public final int action;
    public final SignInFragment fragment;

    public SignInClickListener(SignInFragment signInFragment, int action) {
        this.action = action;
        this.fragment = signInFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onCloseClick();
                return;
            case 1:
                this.fragment.onResetPasswordClick();
                return;
            case 2:
                this.fragment.onCreateAccountClick();
                return;
            case 3:
                this.fragment.onLoginClick();
                return;
            // Any other code, including negatives, hides the keyboard and clears focus.
            default:
                this.fragment.hideKeyboardAndClearFocus();
                return;
        }
    }
}
