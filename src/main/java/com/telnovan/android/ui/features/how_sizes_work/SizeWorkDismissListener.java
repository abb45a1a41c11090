package com.telnovan.android.ui.features.how_sizes_work;

import android.widget.PopupWindow;

import com.telnovan.android.ui.common.base.BaseFragment;

/**
 * Popup dismiss callback shared by five size screens. The selector decides which fragment class
 * the stored BaseFragment must be.
 */
public final class SizeWorkDismissListener implements PopupWindow.OnDismissListener {
    public final BaseFragment fragment;
    public final int selector;

    public SizeWorkDismissListener(BaseFragment baseFragment, int id) {
        this.selector = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void onDismiss() {
        // Mapping: 0 inseams, 1 neck, 2 shirt sleeve, 3 suit, any other value waist. The cast
        // throws ClassCastException if the fragment does not match its selector.
        switch (selector) {
            case 0:
                HowInseamsSizeWorkFragment.showEditTooltip$lambda$3$lambda$2((HowInseamsSizeWorkFragment) fragment);
                return;
            case 1:
                HowNeckSizesWorksFragment.showEditTooltip$lambda$2$lambda$1((HowNeckSizesWorksFragment) fragment);
                return;
            case 2:
                HowShirtSleeveSizeWorksFragment.showEditTooltip$lambda$3$lambda$2((HowShirtSleeveSizeWorksFragment) fragment);
                return;
            case 3:
                HowSuitSizesWorkFragment.showEditTooltip$lambda$3$lambda$2((HowSuitSizesWorkFragment) fragment);
                return;
            default:
                HowWaistSizeWorkFragment.showEditIconTooltip$lambda$4$lambda$3((HowWaistSizeWorkFragment) fragment);
                return;
        }
    }
}
