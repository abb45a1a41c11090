package com.telnovan.android.ui.features.hip;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * One click handler shared by three actions. The selector fixes both the action and the type that
 * target must have.
 */
public final class HipClickListener implements View.OnClickListener {
    // Either the HipFragment or the edit dialog, depending on the selector.
    public final Object target;
    public final int selector;

    public HipClickListener(Object target, int id) {
        this.selector = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 and 1 cast target to HipFragment, and all others cast it to BottomSheetDialog. A
        // mismatched pairing throws ClassCastException on click, not at construction.
        switch (selector) {
            case 0:
                ((HipFragment) target).onEditClicked();
                return;
            case 1:
                ((HipFragment) target).onCloseClicked();
                return;
            default:
                ((BottomSheetDialog) target).dismiss();
                return;
        }
    }
}
