package com.telnovan.android.ui.features.waist;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * One listener serves both edit actions. A switching_field of 0 runs revert and any other value
 * runs save, and both receive the same fragment and callback.
 */
public final class WaistActionClickListener implements View.OnClickListener {
    public final BottomSheetDialog callback;
    public final WaistFragment fragment;
    public final int switching_field;

    public WaistActionClickListener(WaistFragment waistFragment, BottomSheetDialog callback, int switchingField) {
        this.switching_field = switchingField;
        this.fragment = waistFragment;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                this.fragment.onRevertClicked(this.callback);
                return;
            default:
                this.fragment.onSaveClicked(this.callback);
                return;
        }
    }
}
