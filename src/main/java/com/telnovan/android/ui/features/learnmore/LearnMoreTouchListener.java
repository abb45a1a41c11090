/*
 * Swallows touch events by returning true from onTouch, whatever the selector is.
 */
package com.telnovan.android.ui.features.learnmore;

import android.view.MotionEvent;
import android.view.View;

import com.telnovan.android.ui.features.onboarding.DecidedOnBoardingChildPagerAdapter;

public final class LearnMoreTouchListener implements View.OnTouchListener {
    public final int selector;

    public LearnMoreTouchListener(int selector) {
        this.selector = selector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both screens' brand lists consume every touch.
        switch (this.selector) {
            // Returning true marks the event as handled, so the view's own onTouchEvent, and with
            // it any click handling, does not run.
            case 0:
                return true;
            default:
                return true;
        }
    }
}
