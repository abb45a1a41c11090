/*
 * Lets a click run the start-shopping callback held by a LearnMoreViewPagerAdapter.
 */
package com.telnovan.android.ui.features.learnmore;

import android.view.View;

public final class LearnMoreAdapterClickListener implements View.OnClickListener {
    public final int selector;
    public final LearnMoreViewPagerAdapter target;

    public LearnMoreAdapterClickListener(LearnMoreViewPagerAdapter learnMoreViewPagerAdapter, int selector) {
        this.selector = selector;
        this.target = learnMoreViewPagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        LearnMoreViewPagerAdapter learnMoreViewPagerAdapter = this.target;
        // Both branches do the same thing, so the selector value has no effect on the outcome.
        switch (selector) {
            case 0:
                // The getter's result is checked for null before invoking, so a click before any
                // callback is set does nothing.
                if (learnMoreViewPagerAdapter.getStartShoppingListener() != null) learnMoreViewPagerAdapter.getStartShoppingListener().invoke();
                return;
            default:
                if (learnMoreViewPagerAdapter.getStartShoppingListener() != null) learnMoreViewPagerAdapter.getStartShoppingListener().invoke();
                return;
        }
    }
}
