/*
 * Runs the start-shopping callback held by a DecidedOnBoardingPagerAdapter on click; the callback
 * is read from the adapter each time, so a later change to it takes effect.
 */
package com.telnovan.android.ui.features.onboarding.decidedonboarding;

import android.view.View;

/**
 * Selector 0 goes to onTelnovanStartShoppingClick, and any other value goes to
 * onStartShoppingClick, both on the same adapter.
 */
public final class DecidedOnBoardingPagerClickListener implements View.OnClickListener{
    public final int selector;
    public final DecidedOnBoardingPagerAdapter target;

    public DecidedOnBoardingPagerClickListener(DecidedOnBoardingPagerAdapter decidedOnBoardingPagerAdapter, int selector) {
        this.selector = selector;
        this.target = decidedOnBoardingPagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        DecidedOnBoardingPagerAdapter decidedOnBoardingPagerAdapter = this.target;
        // Both branches call getStartShoppingListener and invoke its result, so the outcome does
        // not depend on the selector.
        switch (selector) {
            case 0:
                // A null callback makes the click a no-op instead of throwing.
                if (decidedOnBoardingPagerAdapter.getStartShoppingListener() != null) decidedOnBoardingPagerAdapter.getStartShoppingListener().invoke();
                return;
            default:
                if (decidedOnBoardingPagerAdapter.getStartShoppingListener() != null) decidedOnBoardingPagerAdapter.getStartShoppingListener().invoke();
                return;
        }
    }
}
