package com.telnovan.android.ui.features.inseam;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * Routes a click to one of three handlers chosen by selector. Each branch casts target to its own
 * type, so target and selector must be paired correctly.
 */
public final class InseamDispatchClickListener implements View.OnClickListener{
    public final int selector;
    public final Object target;

    public InseamDispatchClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        Object target = this.target;
        // Selectors 0 and 1 need an InseamFragment target. Every other value casts target to
        // BottomSheetDialog, and a mismatched pair throws ClassCastException on click.
        switch (selector) {
            case 0:
                ((InseamFragment) target).onCloseClicked();
                return;
            case 1:
                ((InseamFragment) target).onEditClicked();
                return;
            default:
                ((BottomSheetDialog) target).dismiss();
                return;
        }
    }
}
