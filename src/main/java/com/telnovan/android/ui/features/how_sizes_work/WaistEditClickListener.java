package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Revert and save buttons of the waist edit dialog. Besides the dialog, it carries a position that
 * both handlers need.
 */
public final class WaistEditClickListener implements View.OnClickListener {
    public final HowWaistSizeWorkFragment fragment;
    public final BottomSheetDialog dialog;
    public final int position;
    public final int selector;

    // The argument order picks the action: (fragment, position, dialog) saves, (fragment, dialog, position) reverts.
    public WaistEditClickListener(HowWaistSizeWorkFragment fragment, int position, BottomSheetDialog dialog) {
        this.selector = 1;
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    public WaistEditClickListener(HowWaistSizeWorkFragment fragment, BottomSheetDialog dialog, int position) {
        this.selector = 0;
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0, from the dialog-before-position constructor, reverts, and selector 1 saves.
        // Both handlers take position before dialog, whichever constructor was used.
        switch (selector) {
            case 0:
                fragment.onRevertSizeClick(position, dialog);
                return;
            default:
                fragment.onSaveSizeClick(position, dialog);
                return;
        }
    }
}
