/*
 * Routes clicks on the suit size screen to the fragment, passing the clicked view to tooltip
 * dismissal, editing or back navigation as the selector dictates.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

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
                fragment.dismissTooltipOnClick(view);
                return;
            case 1:
                fragment.goToEditSuitSizeOnClick(view);
                return;
            // Selectors other than 0 and 1, such as 2, pop the back stack.
            default:
                fragment.popBackStackOnClick(view);
                return;
        }
    }
}
