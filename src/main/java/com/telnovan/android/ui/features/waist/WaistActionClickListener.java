package com.telnovan.android.ui.features.waist;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * One listener serves both edit actions. A selector of 0 runs revert and any other value
 * runs save, and both receive the same fragment and dialog.
 */
public final class WaistActionClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final WaistFragment fragment;
    public final int selector;

    public WaistActionClickListener(WaistFragment waistFragment, BottomSheetDialog dialog, int selector) {
        this.selector = selector;
        this.fragment = waistFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                this.fragment.onRevertClicked(this.dialog);
                return;
            default:
                this.fragment.onSaveClicked(this.dialog);
                return;
        }
    }
}
