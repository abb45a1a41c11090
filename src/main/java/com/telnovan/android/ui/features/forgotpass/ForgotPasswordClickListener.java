/*
 * Forwards clicks to one of three handlers on the forgot-password fragment, picked by the selector
 * fixed at construction, so each view gets its own instance.
 */
package com.telnovan.android.ui.features.forgotpass;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;
    public final int selector;

    public ForgotPasswordClickListener(ForgotPasswordFragment forgotPasswordFragment, int id) {
        this.selector = id;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onClearClicked();
                return;
            case 1:
                fragment.onCancelClicked();
                return;
            // Every selector other than 0 and 1, for example 2 or -1, ends here.
            default:
                fragment.onOkClicked();
                return;
        }
    }
}
