/*
 * Sends clicks on the inseam size screen to the fragment's edit, close or tooltip-dismiss handler,
 * chosen by the selector given at construction.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

public final class InseamsSizeClickListener implements View.OnClickListener {
    public final HowInseamsSizeWorkFragment fragment;
    public final int selector;

    public InseamsSizeClickListener(HowInseamsSizeWorkFragment fragment2, int id) {
        selector = id;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onEditClick();
                return;
            case 1:
                fragment.onCloseClick();
                return;
            // Any selector outside 0 and 1, for example 2, dismisses the tooltip.
            default:
                fragment.dismissTooltip();
                return;
        }
    }
}
