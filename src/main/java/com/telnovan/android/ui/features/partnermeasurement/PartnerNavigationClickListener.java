package com.telnovan.android.ui.features.partnermeasurement;

import android.view.View;

import com.telnovan.android.ui.features.freeremakesandreturns.FreeRemakesAndReturnsFragment;
import com.telnovan.android.ui.features.partneronboaording.PartnerOnboardingDecidedFragment;
import com.telnovan.android.ui.features.phoneverification.PhoneVerificationFragment;

/**
 * Holds no fragment reference. Each branch calls a static handler on a different screen with only
 * the view, so one class can serve all four.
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
                PartnerMeasurementFragment.onEmptyClick(view);
                return;
            case 1:
                PartnerOnboardingDecidedFragment.onClickPartnerView(view);
                return;
            case 2:
                PhoneVerificationFragment.ignoreClick(view);
                return;
            default:
                FreeRemakesAndReturnsFragment.onBackgroundClicked(view);
                return;
        }
    }
}
