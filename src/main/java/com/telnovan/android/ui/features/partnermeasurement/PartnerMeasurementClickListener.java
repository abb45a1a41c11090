/*
 * Dispatches clicks from a PartnerMeasurementFragment screen to one of its row and info handlers,
 * chosen by the selector given at construction, and hands each handler the view that was tapped.
 */
package com.telnovan.android.ui.features.partnermeasurement;

import android.view.View;

public final class PartnerMeasurementClickListener implements View.OnClickListener{
    public final int selector;
    /**
     * The fragment every branch calls into; it is not checked for null, so a null reference would
     * only fail on the first click, with NullPointerException.
     */
    public final PartnerMeasurementFragment target;

    public PartnerMeasurementClickListener(PartnerMeasurementFragment partnerMeasurementFragment, int selector) {
        this.selector = selector;
        this.target = partnerMeasurementFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        PartnerMeasurementFragment partnerMeasurementFragment = this.target;
        // Selectors 0 through 12 each have their own handler, except that 9 and 10 share
        // onInseamSizeClick, and 13 and every unlisted value reach onPantWaistRowClick.
        // Renumbering a case rewires whichever view was built with that number.
        switch (selector) {
            case 0:
                // Each handler receives the clicked view rather than the listener, so a handler
                // shared by two selectors, as with 9 and 10, still gets whichever view fired.
                partnerMeasurementFragment.onSuitClick(view);
                return;
            case 1:
                partnerMeasurementFragment.onWomanBust(view);
                return;
            case 2:
                partnerMeasurementFragment.onWaistClick(view);
                return;
            case 3:
                partnerMeasurementFragment.onWomanHipClick(view);
                return;
            case 4:
                partnerMeasurementFragment.onInseamClickWomen(view);
                return;
            case 5:
                partnerMeasurementFragment.onSuitInfoClick(view);
                return;
            case 6:
                partnerMeasurementFragment.onShirtSleeveInfoClick(view);
                return;
            case 7:
                partnerMeasurementFragment.onShirtSleeveValueClick(view);
                return;
            case 8:
                partnerMeasurementFragment.onNeckInfoClick(view);
                return;
            case 9:
                partnerMeasurementFragment.onInseamSizeClick(view);
                return;
            case 10:
                partnerMeasurementFragment.onInseamSizeClick(view);
                return;
            case 11:
                partnerMeasurementFragment.onInseamInfoClick(view);
                return;
            case 12:
                // Case 12 and the default branch call different methods, onPantWaistClick and
                // onPantWaistRowClick, so selectors 12 and 13 are not interchangeable.
                partnerMeasurementFragment.onPantWaistClick(view);
                return;
            default:
                partnerMeasurementFragment.onPantWaistRowClick(view);
                return;
        }
    }
}
