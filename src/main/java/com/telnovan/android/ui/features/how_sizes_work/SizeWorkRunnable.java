package com.telnovan.android.ui.features.how_sizes_work;

import com.telnovan.android.ui.common.base.BaseFragment;

/**
 * Runnable counterpart of the dismiss listener, with the same selector mapping: 0 inseams, 1 neck,
 * 2 shirt sleeve, 3 suit, any other value waist.
 */
public final class SizeWorkRunnable implements Runnable {
    public final BaseFragment fragment;
    public final int selector;

    public SizeWorkRunnable(BaseFragment baseFragment, int id) {
        this.selector = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void run() {
        // Each branch casts before calling, so a fragment of the wrong class fails when run, not
        // when constructed.
        switch (selector) {
            case 0:
                HowInseamsSizeWorkFragment.showEditTooltip$lambda$3$lambda$0((HowInseamsSizeWorkFragment) fragment);
                return;
            case 1:
                HowNeckSizesWorksFragment.showEditTooltip$lambda$2$lambda$0((HowNeckSizesWorksFragment) fragment);
                return;
            case 2:
                HowShirtSleeveSizeWorksFragment.showEditTooltipDelayed$lambda$1((HowShirtSleeveSizeWorksFragment) fragment);
                return;
            case 3:
                HowSuitSizesWorkFragment.showEditTooltip$lambda$3$lambda$1((HowSuitSizesWorkFragment) fragment);
                return;
            default:
                HowWaistSizeWorkFragment.showEditIconTooltip$lambda$4$lambda$2((HowWaistSizeWorkFragment) fragment);
                return;
        }
    }
}
