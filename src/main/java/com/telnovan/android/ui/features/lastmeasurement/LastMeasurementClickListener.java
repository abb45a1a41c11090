/*
 * Dispatches clicks on a LastMeasurementFragment screen to going back, getMeasured or
 * onEmailClick, chosen by the selector given at construction.
 */
package com.telnovan.android.ui.features.lastmeasurement;

import android.view.View;

public final class LastMeasurementClickListener implements View.OnClickListener {
    public final int selector;
    public final LastMeasurementFragment target;

    public LastMeasurementClickListener(LastMeasurementFragment lastMeasurementFragment, int selector) {
        this.selector = selector;
        this.target = lastMeasurementFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        LastMeasurementFragment lastMeasurementFragment = this.target;
        // Selectors 0 and 1 both pop the back stack, 2 and 3 both call getMeasured, and 4 or any
        // other value calls onEmailClick, so each pair of numbers is interchangeable.
        switch (selector) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity, so this branch relies on the click arriving while it
                // is.
                lastMeasurementFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                lastMeasurementFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 2:
                lastMeasurementFragment.getMeasured();
                return;
            case 3:
                lastMeasurementFragment.getMeasured();
                return;
            default:
                lastMeasurementFragment.onEmailClick();
                return;
        }
    }
}
