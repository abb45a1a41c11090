package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

/**
 * Click router for the suit screen. The order differs from the other screens: 0 dismisses the
 * tooltip, 1 edits, and other values pop the back stack.
 */
public final class SuitSizeClickListener implements View.OnClickListener {
    public final HowSuitSizesWorkFragment fragment;
    public final int selector;

    public SuitSizeClickListener(HowSuitSizesWorkFragment fragment2, int id) {
        selector = id;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                HowSuitSizesWorkFragment.dismissTooltipOnClick$lambda$0(fragment,view);
                return;
            case 1:
                HowSuitSizesWorkFragment.goToEditSuitSizeOnClick$lambda$2(fragment,view);
                return;
            default:
                HowSuitSizesWorkFragment.popBackStackOnClick$lambda$1(fragment, view);
                return;
        }
    }
}
