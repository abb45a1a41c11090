/*
 * Dispatches clicks on the neck size screen to editing, leaving the screen, or dismissing the
 * tooltip, by the selector set at construction.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import android.view.View;

public final class NeckSizeClickListener implements View.OnClickListener {
    public final HowNeckSizesWorksFragment fragment;
    public final int selector;

    public NeckSizeClickListener(HowNeckSizesWorksFragment fragment2, int id) {
        selector = id;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onEditClicked();
                return;
            case 1:
                // Pops the activity's back stack; requireActivity throws IllegalStateException if
                // the fragment is detached when the click arrives.
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                fragment.dismissTooltip();
                return;
        }
    }
}
