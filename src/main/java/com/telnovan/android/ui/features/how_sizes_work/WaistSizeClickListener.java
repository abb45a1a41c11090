/*
 * Dispatches clicks on the waist size screen to closing the tooltip, leaving the screen, or
 * editing the size, by the selector fixed at construction.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

public final class WaistSizeClickListener implements View.OnClickListener {
    public final HowWaistSizeWorkFragment fragment;
    public final int selector;

    public WaistSizeClickListener(HowWaistSizeWorkFragment fragment2, int id) {
        selector = id;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onTooltipCloseClick();
                return;
            case 1:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            // Any selector other than 0 and 1, such as 2, opens the size edit.
            default:
                fragment.onEditSizeClick();
                return;
        }
    }
}
