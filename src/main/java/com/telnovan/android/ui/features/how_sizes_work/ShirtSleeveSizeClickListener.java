/*
 * Routes clicks on the shirt sleeve screen to the fragment's edit, close or tooltip-close handler,
 * according to the selector set at construction.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

public final class ShirtSleeveSizeClickListener implements View.OnClickListener {
    public final HowShirtSleeveSizeWorksFragment fragment;
    public final int selector;

    public ShirtSleeveSizeClickListener(HowShirtSleeveSizeWorksFragment howShirtSleeveSizeWorksFragment, int id) {
        selector = id;
        this.fragment = howShirtSleeveSizeWorksFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onEditShirtSleeveClick();
                return;
            case 1:
                fragment.onCloseClick();
                return;
            // Selectors other than 0 and 1, for example 2 or -1, close the tooltip.
            default:
                fragment.onTooltipCloseClick();
                return;
        }
    }
}
