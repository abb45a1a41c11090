/*
 * Forwards a click inside a signup height bottom sheet to SignUpFragment, together with the dialog
 * it was built with, so that the handler receives that sheet.
 */
package com.telnovan.android.ui.features.signup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public final class SignUpDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpFragment fragment;
    public final BottomSheetDialog dialog;

    public SignUpDialogClickListener(SignUpFragment signUpFragment, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = signUpFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 calls onCmSaveClick; any other code calls onHeightSaveClick.
        switch (this.action) {
            case 0:
                this.fragment.onCmSaveClick(this.dialog);
                return;
            default:
                this.fragment.onHeightSaveClick(this.dialog);
                return;
        }
    }
}
