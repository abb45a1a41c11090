/*
 * Invokes the start-shopping callback of a DecidedOnBoardingChildPagerAdapter when a view is
 * clicked, and does nothing if none is set.
 */
package com.telnovan.android.ui.features.onboarding;

import android.view.View;

public final class DecidedOnBoardingChildClickListener implements View.OnClickListener{
    public final int selector;
    public final DecidedOnBoardingChildPagerAdapter target;

    public DecidedOnBoardingChildClickListener(DecidedOnBoardingChildPagerAdapter decidedOnBoardingChildPagerAdapter, int selector) {
        this.selector = selector;
        this.target = decidedOnBoardingChildPagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        DecidedOnBoardingChildPagerAdapter decidedOnBoardingChildPagerAdapter = this.target;
        // The two branches are the same, so selector 0 and any other value give one result.
        switch (selector) {
            case 0:
                // The callback is fetched from the adapter at click time rather than at
                // construction, so a callback set or replaced later is the one that runs.
                if (decidedOnBoardingChildPagerAdapter.getStartShoppingListener() != null) decidedOnBoardingChildPagerAdapter.getStartShoppingListener().invoke();
                return;
            default:
                if (decidedOnBoardingChildPagerAdapter.getStartShoppingListener() != null) decidedOnBoardingChildPagerAdapter.getStartShoppingListener().invoke();
                return;
        }
    }
}
