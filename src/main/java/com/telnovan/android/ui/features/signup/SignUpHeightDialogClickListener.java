/*
 * Dismisses the bottom sheet dialog it holds whenever the clicked view fires. Both branches do the
 * same, and no other state is kept, so one instance can serve several buttons of that sheet.
 */
package com.telnovan.android.ui.features.signup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public final class SignUpHeightDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    public SignUpHeightDialogClickListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
