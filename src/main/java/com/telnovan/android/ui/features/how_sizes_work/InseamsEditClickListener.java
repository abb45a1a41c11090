/*
 * Forwards a click in the inseam edit sheet to the inseam fragment, passing the dialog held since
 * construction so revert or save can act on it.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class InseamsEditClickListener implements View.OnClickListener {
    public final HowInseamsSizeWorkFragment fragment;
    public final BottomSheetDialog dialog;
    public final int selector;

    public InseamsEditClickListener(HowInseamsSizeWorkFragment howInseamsSizeWorkFragment, BottomSheetDialog editDialog, int id) {
        this.selector = id;
        this.fragment = howInseamsSizeWorkFragment;
        this.dialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onRevertClicked(dialog);
                return;
            // Selector 0 reverts; any other value, such as 1, saves the edited size through the
            // fragment.
            default:
                fragment.onSaveClicked(dialog);
                return;
        }
    }
}
