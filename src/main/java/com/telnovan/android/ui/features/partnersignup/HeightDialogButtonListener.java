/*
 * Closes the bottom sheet dialog it was built with when the clicked view fires. Both switch
 * branches dismiss it, and the object holds no other state, so one instance can serve several
 * buttons of the same sheet.
 */
package com.telnovan.android.ui.features.partnersignup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public final class HeightDialogButtonListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    public HeightDialogButtonListener(BottomSheetDialog dialog, int action) {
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
