/*
 * Forwards a click in the hip edit dialog to the fragment, passing along the dialog captured at
 * construction so the handler acts on that same sheet.
 */
package com.telnovan.android.ui.features.hip;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public final class HipEditClickListener implements View.OnClickListener {
    public final HipFragment fragment;
    public final BottomSheetDialog dialog;
    public final int selector;

    public HipEditClickListener(HipFragment hipFragment, BottomSheetDialog editDialog, int id) {
        this.selector = id;
        this.fragment = hipFragment;
        this.dialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onRevertClicked(dialog);
                return;
            // Any selector other than 0 saves, so 1 or 7 both call onSaveClicked.
            default:
                fragment.onSaveClicked(dialog);
                return;
        }
    }
}
