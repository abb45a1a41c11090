/*
 * Sends clicks from a MeasurementsChildFragment to either goToRemeasure or onShareClicked,
 * depending on the selector.
 */
package com.telnovan.android.ui.features.measurements;

import android.view.View;

public final class MeasurementsChildClickListener implements View.OnClickListener{
    public final int selector;
    public final MeasurementsChildFragment target;

    public MeasurementsChildClickListener(MeasurementsChildFragment measurementsChildFragment, int selector) {
        this.selector = selector;
        this.target = measurementsChildFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        MeasurementsChildFragment measurementsChildFragment = this.target;
        // Only selector 0 calls goToRemeasure; every other number, negatives included, calls
        // onShareClicked, so an unexpected selector ends up sharing.
        switch (selector) {
            case 0:
                measurementsChildFragment.goToRemeasure();
                return;
            default:
                measurementsChildFragment.onShareClicked();
                return;
        }
    }
}
