/*
 * Routes clicks on a MeasurementCompleteLoggedOutFragment to either the cart screen or the sign-up
 * screen, depending on the selector.
 */
package com.telnovan.android.ui.features.mnt_complete_9;

import android.view.View;

public final class MeasurementCompleteLoggedOutClickListener implements View.OnClickListener{
    public final int selector;
    public final MeasurementCompleteLoggedOutFragment target;

    public MeasurementCompleteLoggedOutClickListener(MeasurementCompleteLoggedOutFragment measurementCompleteLoggedOutFragment, int selector) {
        this.selector = selector;
        this.target = measurementCompleteLoggedOutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        MeasurementCompleteLoggedOutFragment measurementCompleteLoggedOutFragment = this.target;
        // The header and the close button both leave for the cart screen.
        switch (selector) {
            // Cart navigation is reached from selector 0 and from the default branch, which
            // catches 2 and every other value apart from 1.
            case 0:
                measurementCompleteLoggedOutFragment.goToCartScreen();
                return;
            // Selector 1 is the only value that opens sign-up; changing this number moves sign-up
            // to whichever view was built with the new one.
            case 1:
                measurementCompleteLoggedOutFragment.openSignUpScreen();
                return;
            default:
                measurementCompleteLoggedOutFragment.goToCartScreen();
                return;
        }
    }
}
