package com.telnovan.android.ui.features.partnermeasurement;

import android.view.View;

/**
 * One class serves fourteen controls of PartnerMeasurementFragment. The final selector fixes which
 * handler an instance's clicks reach for its whole lifetime.
 */
public final class PartnerMeasurementClickListener implements View.OnClickListener{
    public final int selector;
    public final PartnerMeasurementFragment target;

    public PartnerMeasurementClickListener(PartnerMeasurementFragment partnerMeasurementFragment, int selector) {
        this.selector = selector;
        this.target = partnerMeasurementFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        PartnerMeasurementFragment partnerMeasurementFragment = this.target;
        // Selectors 0 through 12 each have their own handler, and 13 and every unlisted value
        // reach onPantWaistRowClick. Renumbering a case rewires whichever view was built with that
        // number.
        switch (selector) {
            case 0:
                PartnerMeasurementFragment.onSuitClick(partnerMeasurementFragment, view);
                return;
            case 1:
                PartnerMeasurementFragment.onBustClick(partnerMeasurementFragment, view);
                return;
            case 2:
                PartnerMeasurementFragment.onWaistClick(partnerMeasurementFragment, view);
                return;
            case 3:
                PartnerMeasurementFragment.onWomanHipClick(partnerMeasurementFragment, view);
                return;
            case 4:
                // The women's and men's inseam rows use separate selectors, 4 and 9, with
                // different handlers.
                PartnerMeasurementFragment.onInseamClickWomen(partnerMeasurementFragment, view);
                return;
            case 5:
                PartnerMeasurementFragment.onSuitInfoClick(partnerMeasurementFragment, view);
                return;
            case 6:
                PartnerMeasurementFragment.onShirtSleeveInfoClick(partnerMeasurementFragment, view);
                return;
            case 7:
                PartnerMeasurementFragment.onShirtSleeveValueClick(partnerMeasurementFragment, view);
                return;
            case 8:
                PartnerMeasurementFragment.onNeckInfoClick(partnerMeasurementFragment, view);
                return;
            case 9:
                PartnerMeasurementFragment.onInseamClickMen(partnerMeasurementFragment, view);
                return;
            case 10:
                PartnerMeasurementFragment.onInseamSizeClick(partnerMeasurementFragment, view);
                return;
            case 11:
                PartnerMeasurementFragment.onInseamInfoClick(partnerMeasurementFragment, view);
                return;
            case 12:
                PartnerMeasurementFragment.onPantWaistClick(partnerMeasurementFragment, view);
                return;
            default:
                PartnerMeasurementFragment.onPantWaistRowClick(partnerMeasurementFragment, view);
                return;
        }
    }
}
