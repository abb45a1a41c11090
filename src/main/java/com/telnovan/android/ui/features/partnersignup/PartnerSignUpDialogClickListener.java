/*
 * Passes a click inside a height bottom sheet to PartnerSignUpFragment, handing over the dialog it
 * was built with so that the handler receives that sheet.
 */
package com.telnovan.android.ui.features.partnersignup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public final class PartnerSignUpDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PartnerSignUpFragment fragment;
    public final BottomSheetDialog dialog;

    public PartnerSignUpDialogClickListener(PartnerSignUpFragment partnerSignUpFragment, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = partnerSignUpFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onCmSaveClick(this.dialog);
                return;
            // Code 0 calls onCmSaveClick; any other code calls onHeightSaveClick. Both receive the
            // same dialog.
            default:
                this.fragment.onHeightSaveClick(this.dialog);
                return;
        }
    }
}
