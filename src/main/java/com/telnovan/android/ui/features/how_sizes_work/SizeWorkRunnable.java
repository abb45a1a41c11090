/*
 * Wraps a call that shows the edit tooltip on one of five size fragments as a Runnable, so it can
 * be handed to anything that runs Runnables; the selector picks the fragment type to cast to.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import com.telnovan.android.ui.common.base.BaseFragment;

public final class SizeWorkRunnable implements Runnable {
    public final BaseFragment fragment;
    public final int selector;

    public SizeWorkRunnable(BaseFragment baseFragment, int id) {
        this.selector = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ((HowInseamsSizeWorkFragment) fragment).showEditTooltip();
                return;
            case 1:
                ((HowNeckSizesWorksFragment) fragment).showEditTooltip();
                return;
            case 2:
                ((HowShirtSleeveSizeWorksFragment) fragment).showEditTooltipDelayed();
                return;
            case 3:
                ((HowSuitSizesWorkFragment) fragment).showEditTooltip();
                return;
            // Selector 4 or any value outside 0 to 3 shows the waist fragment's edit icon tooltip.
            default:
                ((HowWaistSizeWorkFragment) fragment).showEditIconTooltip();
                return;
        }
    }
}
