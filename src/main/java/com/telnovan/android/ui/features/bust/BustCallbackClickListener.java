package com.telnovan.android.ui.features.bust;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * Index 0 reverts and every other value saves. Both handlers receive the fragment and callback
 * captured at construction.
 */
public final class BustCallbackClickListener implements View.OnClickListener {
    public final int index;
    public final BustFragment fragment;
    public final BottomSheetDialog callback;

    public BustCallbackClickListener(BustFragment bustFragment, BottomSheetDialog callback, int index) {
        this.index = index;
        this.fragment = bustFragment;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.onRevertClicked(this.callback);
                return;
            default:
                this.fragment.onSaveSizeClicked(this.callback);
                return;
        }
    }
}
