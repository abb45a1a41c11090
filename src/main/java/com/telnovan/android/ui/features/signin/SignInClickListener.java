package com.telnovan.android.ui.features.signin;

import android.view.View;

/**
 * Routes sign-in screen clicks by the action code given at construction.
 */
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
                SignInFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                SignInFragment.onResetPasswordClick(this.fragment, view);
                return;
            case 2:
                SignInFragment.onCreateAccountClick(this.fragment, view);
                return;
            case 3:
                SignInFragment.onLoginClick(this.fragment, view);
                return;
            // Any code other than 0 to 3 is handled as the keyboard-close click.
            default:
                SignInFragment.onKeyBoardCloseClick(this.fragment, view);
                return;
        }
    }
}
