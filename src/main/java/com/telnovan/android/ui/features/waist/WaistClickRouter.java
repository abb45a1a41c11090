/*
 * Routes a click by kind: 0 pops the back stack of the fragment's activity, 1 calls the fragment's
 * goToEditWomanBodyWaistsScreen, and any other value dismisses a BottomSheetDialog. Each branch
 * casts target, so the object passed in must match the kind, or the click throws
 * ClassCastException.
 */
package com.telnovan.android.ui.features.waist;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public final class WaistClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WaistClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((WaistFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                ((WaistFragment) this.target).goToEditWomanBodyWaistsScreen();
                return;
            default:
                ((BottomSheetDialog) this.target).dismiss();
                return;
        }
    }
}
