/*
 * Acts as a lifecycle Observer for a MeasurementsFragment, forwarding each emitted value uncast to
 * one of two handlers.
 */
package com.telnovan.android.ui.features.measurements;

import androidx.lifecycle.Observer;

public final class MeasurementsChangeListener implements Observer {
    public final int selector;
    public final MeasurementsFragment target;

    public MeasurementsChangeListener(MeasurementsFragment measurementsFragment, int selector) {
        this.selector = selector;
        this.target = measurementsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Selector 0 forwards to onMeasurementLoaded and any other selector to
        // onZeroValueObserved; the value, null included, is passed on as is.
        switch (this.selector) {
            case 0:
                this.target.onMeasurementLoaded(value);
                return;
            default:
                this.target.onZeroValueObserved(value);
                return;
        }
    }
}
