/*
 * Forwards lifecycle Observer updates for a MeasurementsChildFragment to either a Boolean handler
 * or a list handler, chosen by the selector.
 */
package com.telnovan.android.ui.features.measurements;

import androidx.lifecycle.Observer;

public final class MeasurementsChildChangeListener implements Observer{
    public final int selector;
    public final MeasurementsChildFragment target;

    public MeasurementsChildChangeListener(MeasurementsChildFragment measurementsChildFragment, int selector) {
        this.selector = selector;
        this.target = measurementsChildFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.selector) {
            case 0:
                // A value that is not a Boolean throws ClassCastException here, while a null value
                // passes the cast and reaches onUploadIdChanged as null.
                this.target.onUploadIdChanged((Boolean) value);
                return;
            default:
                this.target.onBrandSizesChanged((java.util.ArrayList) value);
                return;
        }
    }
}
