/*
 * Bottom-sheet button listener for the bust screen that passes its dialog to the fragment's revert
 * or save handler. No branch reads the clicked view; only the index decides the action.
 */
package com.telnovan.android.ui.features.bust;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * Index 0 reverts and every other value saves. Both handlers receive the fragment and dialog
 * captured at construction.
 */
public final class BustCallbackClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Fragment and dialog are final, so a listener stays paired with the same fragment and sheet
     * for its whole life.
     */
    public final BustFragment fragment;
    public final BottomSheetDialog dialog;

    public BustCallbackClickListener(BustFragment bustFragment, BottomSheetDialog dialog, int index) {
        this.index = index;
        this.fragment = bustFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.onRevertClicked(this.dialog);
                return;
            default:
                this.fragment.onSaveSizeClicked(this.dialog);
                return;
        }
    }
}
