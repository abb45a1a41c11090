package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Cancel handler for the edit dialogs of all five size screens. It holds only the dialog, with no
 * fragment.
 */
public final class EditSizeClickListener implements View.OnClickListener {
    public final BottomSheetDialog model;
    public final int selector;

    public EditSizeClickListener(BottomSheetDialog editDialog, int id) {
        this.selector = id;
        this.model = editDialog;
    }

    @Override
    public final void onClick(View view) {
        // The selector picks the screen: 0 inseams, 1 neck, 2 shirt sleeve, 3 suit, any other
        // value waist. A dialog from another screen is not rejected here.
        switch (selector) {
            case 0:
                HowInseamsSizeWorkFragment$goToEditInseamsScreen$1.onCancelClicked$lambda$9(model, view);
                return;
            case 1:
                HowNeckSizesWorksFragment$goToEditNeckSizeScreen$1.onDismissClicked$lambda$4(model,view);
                return;
            case 2:
                HowShirtSleeveSizeWorksFragment$goToEditShirtSleeveSizeScreen$1.onCancelEditClick$lambda$10(model, view);
                return;
            case 3:
                HowSuitSizesWorkFragment$goToEditSuitSizeScreen$1.onCancelClick$lambda$9(model, view);
                return;
            default:
                HowWaistSizeWorkFragment$goToEditWaistSizeScreen$1.onCancelSizeClick$lambda$5(model,view);
                return;
        }
    }
}
