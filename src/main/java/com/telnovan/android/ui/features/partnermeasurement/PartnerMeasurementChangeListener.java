/*
 * Forwards lifecycle Observer values to one of four handlers on a PartnerMeasurementFragment,
 * chosen by a selector fixed when the observer is built.
 */
package com.telnovan.android.ui.features.partnermeasurement;

import androidx.lifecycle.Observer;

public final class PartnerMeasurementChangeListener implements Observer {
    public final int selector;
    public final PartnerMeasurementFragment target;

    public PartnerMeasurementChangeListener(PartnerMeasurementFragment partnerMeasurementFragment, int selector) {
        this.selector = selector;
        this.target = partnerMeasurementFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.selector) {
            case 0:
                this.target.onMeasurementObserved(value);
                return;
            case 1:
                this.target.onZeroResultObserved(value);
                return;
            case 2:
                // Only this branch casts: a non-Boolean value throws ClassCastException, while
                // null passes through to onUploadIdObserved.
                this.target.onUploadIdObserved((Boolean) value);
                return;
            default:
                // Selector 3 and any unlisted value land here, with the value passed uncast.
                this.target.onBrandSizesObserved(value);
                return;
        }
    }
}
