package com.telnovan.android.ui.features.bust;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * Indexes 0 and 1 need a BustFragment in target. Every other index needs an EditScreenCallback, and
 * the cast fails at click time if the type is wrong.
 */
public final class BustClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public BustClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((BustFragment)this.target).onCloseClicked();
                return;
            case 1:
                ((BustFragment)this.target).onEditClicked();
                return;
            default:
                ((BottomSheetDialog)this.target).dismiss();
                return;
        }
    }
}
