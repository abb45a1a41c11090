/*
 * Runs the start-shopping callback held by a LearnMoreChildViewPagerAdapter when a view is
 * clicked.
 */
package com.telnovan.android.ui.features.learnmore;

import android.view.View;

public final class LearnMoreChildAdapterClickListener implements View.OnClickListener {
    public final int selector;
    public final LearnMoreChildViewPagerAdapter target;

    public LearnMoreChildAdapterClickListener(LearnMoreChildViewPagerAdapter learnMoreChildViewPagerAdapter, int selector) {
        this.selector = selector;
        this.target = learnMoreChildViewPagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        LearnMoreChildViewPagerAdapter learnMoreChildViewPagerAdapter = this.target;
        // Selector 0 and every other value run identical code, so any number chosen at
        // construction gives the same behavior.
        switch (selector) {
            case 0:
                // With no callback set the getter returns null and the click is ignored; otherwise
                // the callback runs once per click.
                if (learnMoreChildViewPagerAdapter.getStartShoppingListener() != null) learnMoreChildViewPagerAdapter.getStartShoppingListener().invoke();
                return;
            default:
                if (learnMoreChildViewPagerAdapter.getStartShoppingListener() != null) learnMoreChildViewPagerAdapter.getStartShoppingListener().invoke();
                return;
        }
    }
}
