package com.telnovan.android.ui.features.bust;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * Indexes 0 and 1 need a BustFragment in obj. Every other index needs an EditScreenCallback, and
 * the cast fails at click time if the type is wrong.
 */
public final class BustClickListener implements View.OnClickListener {
    public final int index;
    public final Object obj;

    public BustClickListener(Object obj, int index) {
        this.index = index;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((BustFragment)this.obj).onCloseClicked();
                return;
            case 1:
                ((BustFragment)this.obj).onEditClicked();
                return;
            default:
                ((BottomSheetDialog)this.obj).dismiss();
                return;
        }
    }
}
