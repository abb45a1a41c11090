/*
 * Forwards a click in the suit size edit sheet to the suit fragment, passing both the dialog
 * captured at construction and the clicked view.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SuitEditClickListener implements View.OnClickListener {
    public final HowSuitSizesWorkFragment fragment;
    public final BottomSheetDialog dialog;
    public final int selector;

    public SuitEditClickListener(HowSuitSizesWorkFragment howSuitSizesWorkFragment, BottomSheetDialog editDialog, int id) {
        this.selector = id;
        this.fragment = howSuitSizesWorkFragment;
        this.dialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onRevertClick(dialog, view);
                return;
            // Any selector other than 0, such as 1, saves with the same two arguments; 0 reverts.
            default:
                fragment.onSaveSizeClick(dialog, view);
                return;
        }
    }
}
