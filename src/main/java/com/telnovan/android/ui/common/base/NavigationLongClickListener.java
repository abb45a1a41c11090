/*
 * Long-click listener that returns true, which consumes every long press on its view and does
 * nothing else.
 */
package com.telnovan.android.ui.common.base;

import android.view.View;

public final class NavigationLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
