package com.telnovan.android.ui.features.partnermeasurement;

import android.view.View;

/**
 * Holds no fragment reference. It stands for the empty click listeners of four screens, which only
 * absorb taps, so every branch does nothing.
 */
public final class PartnerNavigationClickListener implements View.OnClickListener{
    public final int selector;

    public PartnerNavigationClickListener(int selector) {
        this.selector = selector;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is partner measurement, 1 is partner onboarding and 2 is phone verification. Any other
        // value is free remakes and returns.
        switch (this.selector) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
