/*
 * Lets one listener class stand in for the partner signup screen's several click targets by
 * mapping an action code, fixed at construction, to a PartnerSignUpFragment method. Code 0 closes
 * the screen, 1 hides the keyboard and clears focus, and 2 handles the height field.
 */
package com.telnovan.android.ui.features.partnersignup;

import android.view.View;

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
                this.fragment.closeScreenByCloseAction();
                return;
            case 1:
                this.fragment.hideKeyboardAndClearFocus();
                return;
            case 2:
                this.fragment.onHeightFieldClick();
                return;
            // Every other code, including negatives, goes to the signup handler.
            default:
                this.fragment.onSignupClick();
                return;
        }
    }
}
