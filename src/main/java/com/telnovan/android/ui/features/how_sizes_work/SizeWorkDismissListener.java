/*
 * On popup dismiss, tells one of five size-explanation fragments to hide its transparent layout,
 * casting the stored BaseFragment to the type the selector names.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.widget.PopupWindow;

import com.telnovan.android.ui.common.base.BaseFragment;

public final class SizeWorkDismissListener implements PopupWindow.OnDismissListener {
    public final BaseFragment fragment;
    public final int selector;

    public SizeWorkDismissListener(BaseFragment baseFragment, int id) {
        this.selector = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void onDismiss() {
        switch (selector) {
            case 0:
                ((HowInseamsSizeWorkFragment) fragment).hideTransparentLayout();
                return;
            case 1:
                ((HowNeckSizesWorksFragment) fragment).hideTransparentLayout();
                return;
            case 2:
                ((HowShirtSleeveSizeWorksFragment) fragment).hideTransparentLayout();
                return;
            case 3:
                ((HowSuitSizesWorkFragment) fragment).hideTransparentLayout();
                return;
            // Any selector outside 0 to 3 casts to the waist fragment, so pairing a neck fragment
            // with selector 4 throws ClassCastException at dismiss, not at construction.
            default:
                ((HowWaistSizeWorkFragment) fragment).hideTransparentLayout();
                return;
        }
    }
}
