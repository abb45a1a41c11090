/*
 * Turns a click into a revert or save call on an InseamFragment for one bottom sheet dialog fixed
 * at construction, with the selector picking which of the two actions runs.
 */
package com.telnovan.android.ui.features.inseam;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * Pairs the fragment with the BottomSheetDialog being edited, so revert and save act on that same
 * item.
 */
public final class InseamScreenClickListener implements View.OnClickListener{
    public final int selector;
    public final InseamFragment target;
    /**
     * The dialog handed to the fragment on click, unchanged for the listener's lifetime; nothing
     * in this class shows or dismisses it itself.
     */
    public final BottomSheetDialog item;

    public InseamScreenClickListener(InseamFragment inseamFragment, BottomSheetDialog item, int selector) {
        this.selector = selector;
        this.target = inseamFragment;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        BottomSheetDialog item = this.item;
        InseamFragment inseamFragment = this.target;
        // Selector 0 reverts, and any other value saves.
        switch (selector) {
            case 0:
                inseamFragment.onRevertClicked(item);
                return;
            default:
                inseamFragment.onSaveClicked(item);
                return;
        }
    }
}
