/*
 * Dispatches clicks for a HowMeasuringWorkFragment to closing the screen, opening the privacy
 * policy or opening the measurement screen, by selector.
 */
package com.telnovan.android.ui.features.measuringwork;

import android.view.View;

public final class HowMeasuringWorkClickListener implements View.OnClickListener{
    public final int selector;
    public final HowMeasuringWorkFragment target;

    public HowMeasuringWorkClickListener(HowMeasuringWorkFragment howMeasuringWorkFragment, int selector) {
        this.selector = selector;
        this.target = howMeasuringWorkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        HowMeasuringWorkFragment howMeasuringWorkFragment = this.target;
        // Selector 0 closes, 1 opens the privacy policy, and 2 or any other value opens the
        // measurement screen; the method returns right after that one call.
        switch (selector) {
            case 0:
                howMeasuringWorkFragment.closeScreen();
                return;
            case 1:
                howMeasuringWorkFragment.openPrivacyPolicy();
                return;
            default:
                howMeasuringWorkFragment.openMeasurementScreen();
                return;
        }
    }
}
