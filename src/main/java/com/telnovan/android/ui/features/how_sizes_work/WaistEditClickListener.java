package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Revert and save buttons of the waist edit dialog. Besides the dialog, it carries a position that
 * both handlers need.
 */
public final class WaistEditClickListener implements View.OnClickListener {
    public final HowWaistSizeWorkFragment fragment;
    public final BottomSheetDialog model;
    public final int position;
    public final int selector;

    // The argument order picks the action: (fragment, position, model) saves, (fragment, model, position) reverts.
    public WaistEditClickListener(HowWaistSizeWorkFragment fragment, int position2, BottomSheetDialog model2) {
        this.selector = 1;
        this.fragment = fragment;
        this.position = position2;
        this.model = model2;
    }

    public WaistEditClickListener(HowWaistSizeWorkFragment fragment, BottomSheetDialog model2, int position2) {
        this.selector = 0;
        this.fragment = fragment;
        this.model = model2;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0, from the model-before-position constructor, reverts, and selector 1 saves.
        // Both handlers take position before model, whichever constructor was used.
        switch (selector) {
            case 0:
                fragment.onRevertSizeClick(position, model);
                return;
            default:
                fragment.onSaveSizeClick(position, model);
                return;
        }
    }
}
