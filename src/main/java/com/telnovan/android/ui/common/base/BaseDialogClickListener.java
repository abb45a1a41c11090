/*
 * Dialog click listener that forwards the click and the stored flag to a static handler on either
 * BaseActivity or BaseFragment, chosen by index.
 */
package com.telnovan.android.ui.common.base;

import android.content.DialogInterface;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final boolean complete;
    public final Object target;

    public BaseDialogClickListener(int index, Object target, boolean flag) {
        this.index = index;
        this.complete = flag;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0: {
                // Index 0 requires target to be a BaseActivity. Any other type throws
                // ClassCastException when the button is clicked.
                BaseActivity target = (BaseActivity) this.target;
                BaseActivity.onSingleButtonOkClicked(this.complete, target, dialog, which);
                return;
            }
            default: {
                // Every other index requires target to be a BaseFragment.
                BaseFragment target = (BaseFragment) this.target;
                BaseFragment.onTitleDialogButtonClick(this.complete, target, dialog, which);
                return;
            }
        }
    }
}
