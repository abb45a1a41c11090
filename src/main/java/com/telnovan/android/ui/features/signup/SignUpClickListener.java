package com.telnovan.android.ui.features.signup;

import android.view.View;

/**
 * Routes sign-up screen clicks by the action code given at construction.
 */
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
                SignUpFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                SignUpFragment.onRootClick(this.fragment, view);
                return;
            case 2:
                SignUpFragment.onSignUpClick(this.fragment, view);
                return;
            case 3:
                SignUpFragment.onChangeHeightClick(this.fragment, view);
                return;
            // Any code other than 0 to 3 runs the login handler.
            default:
                SignUpFragment.onLoginClick(this.fragment, view);
                return;
        }
    }
}
