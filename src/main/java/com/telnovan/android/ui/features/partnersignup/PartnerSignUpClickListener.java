package com.telnovan.android.ui.features.partnersignup;

import android.view.View;

/**
 * Routes clicks on the partner sign-up screen by the action code given at construction.
 */
public final class PartnerSignUpClickListener implements View.OnClickListener {
    public final int action;
    public final PartnerSignUpFragment fragment;

    public PartnerSignUpClickListener(PartnerSignUpFragment partnerSignUpFragment, int action) {
        this.action = action;
        this.fragment = partnerSignUpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PartnerSignUpFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                PartnerSignUpFragment.onRootClick(this.fragment, view);
                return;
            case 2:
                PartnerSignUpFragment.onHeightFieldClick(this.fragment, view);
                return;
            // Any code other than 0, 1 or 2 runs the sign-up handler, so an unlisted code submits
            // the form.
            default:
                PartnerSignUpFragment.onSignupClick(this.fragment, view);
                return;
        }
    }
}
