/*
 * Forwards clicks from an OnBoardingRootFragment to its men or women handler according to the
 * selector.
 */
package com.telnovan.android.ui.features.onboarding.root;

import android.view.View;

public final class OnBoardingRootClickListener implements View.OnClickListener{
    public final int selector;
    public final OnBoardingRootFragment target;

    public OnBoardingRootClickListener(OnBoardingRootFragment onBoardingRootFragment, int selector) {
        this.selector = selector;
        this.target = onBoardingRootFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        OnBoardingRootFragment onBoardingRootFragment = this.target;
        // Selector 0 calls onMenButtonClick, and 1 or any other value calls onWomenButtonClick, so
        // the view meant for onMenButtonClick must be built with 0.
        switch (selector) {
            case 0:
                onBoardingRootFragment.onMenButtonClick();
                return;
            default:
                onBoardingRootFragment.onWomenButtonClick();
                return;
        }
    }
}
