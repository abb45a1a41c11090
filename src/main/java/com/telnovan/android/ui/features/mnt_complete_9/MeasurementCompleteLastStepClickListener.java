/*
 * Routes clicks on a MeasurementCompleteLastStepFragment to goReviewClick or reMeasureClick
 * according to the selector fixed at construction.
 */
package com.telnovan.android.ui.features.mnt_complete_9;

import android.view.View;

public final class MeasurementCompleteLastStepClickListener implements View.OnClickListener{
    public final int selector;
    public final MeasurementCompleteLastStepFragment target;

    public MeasurementCompleteLastStepClickListener(MeasurementCompleteLastStepFragment measurementCompleteLastStepFragment, int selector) {
        this.selector = selector;
        this.target = measurementCompleteLastStepFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        MeasurementCompleteLastStepFragment measurementCompleteLastStepFragment = this.target;
        // Only 0 selects goReviewClick; 1 and every other value select reMeasureClick, so any
        // non-zero number leads to re-measuring.
        switch (selector) {
            case 0:
                measurementCompleteLastStepFragment.goReviewClick();
                return;
            default:
                measurementCompleteLastStepFragment.reMeasureClick();
                return;
        }
    }
}
