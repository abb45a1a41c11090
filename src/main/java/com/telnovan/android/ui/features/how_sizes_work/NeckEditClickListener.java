/*
 * Forwards a click in the neck size edit sheet to the neck fragment along with the dialog captured
 * at construction, so the handler can revert or save against that sheet.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class NeckEditClickListener implements View.OnClickListener {
    public final HowNeckSizesWorksFragment fragment;
    public final BottomSheetDialog dialog;
    public final int selector;

    public NeckEditClickListener(HowNeckSizesWorksFragment howNeckSizesWorksFragment, BottomSheetDialog editDialog, int id) {
        selector = id;
        this.fragment = howNeckSizesWorksFragment;
        this.dialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onRevertClicked(dialog);
                return;
            // Every selector except 0 saves the size, for example 1.
            default:
                fragment.onSaveSizeClicked(dialog);
                return;
        }
    }
}
