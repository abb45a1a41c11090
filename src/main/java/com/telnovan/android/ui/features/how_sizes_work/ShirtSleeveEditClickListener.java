/*
 * Forwards a click in the shirt sleeve edit sheet to the fragment with the dialog captured at
 * construction, so revert or save works on that sheet.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShirtSleeveEditClickListener implements View.OnClickListener {
    public final HowShirtSleeveSizeWorksFragment fragment;
    public final BottomSheetDialog dialog;
    public final int selector;

    public ShirtSleeveEditClickListener(HowShirtSleeveSizeWorksFragment howShirtSleeveSizeWorksFragment, BottomSheetDialog editDialog, int id) {
        this.selector = id;
        this.fragment = howShirtSleeveSizeWorksFragment;
        this.dialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onRevertClick(dialog);
                return;
            // Any selector other than 0, such as 1, saves the size rather than reverting.
            default:
                fragment.onSaveSizeClick(dialog);
                return;
        }
    }
}
