/*
 * Dismisses the bottom sheet dialog it was built with when its view is clicked.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EditSizeClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int selector;

    public EditSizeClickListener(BottomSheetDialog editDialog, int id) {
        this.selector = id;
        this.dialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch, including the default, calls dismiss, so the selector does not change
        // behaviour; selectors 0 to 3 and any other value all close the same dialog.
        switch (selector) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
