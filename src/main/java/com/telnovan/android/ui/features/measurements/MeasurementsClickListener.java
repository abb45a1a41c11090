/*
 * Maps a fixed selector to one of four click handlers on a MeasurementsFragment, letting one class
 * serve several views.
 */
package com.telnovan.android.ui.features.measurements;

import android.view.View;

public final class MeasurementsClickListener implements View.OnClickListener{
    public final int selector;
    public final MeasurementsFragment target;

    public MeasurementsClickListener(MeasurementsFragment measurementsFragment, int selector) {
        this.selector = selector;
        this.target = measurementsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        MeasurementsFragment measurementsFragment = this.target;
        // Selectors 0, 1 and 2 call onFitGuaranteeClick, onGoShoppingClick and goToRemeasure in
        // that order, while 3 and any other value fall through to onTooltipDismissClick.
        switch (selector) {
            case 0:
                measurementsFragment.onFitGuaranteeClick();
                return;
            case 1:
                measurementsFragment.onGoShoppingClick();
                return;
            case 2:
                measurementsFragment.goToRemeasure();
                return;
            default:
                measurementsFragment.onTooltipDismissClick();
                return;
        }
    }
}
