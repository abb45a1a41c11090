/*
 * Dialog click listener that passes the click and its fragment to one of two static cancel
 * handlers on BaseFragment, chosen by index.
 */
package com.telnovan.android.ui.common.base;

import android.content.DialogInterface;

public final class BaseFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final BaseFragment fragment;

    public BaseFragmentDialogClickListener(BaseFragment baseFragment, int index) {
        this.index = index;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                BaseFragment.cancelSingleButtonDialogAlt(this.fragment, dialog, which);
                return;
            // Any index other than 0 uses cancelSingleButtonDialog rather than the Alt variant.
            default:
                BaseFragment.cancelSingleButtonDialog(this.fragment, dialog, which);
                return;
        }
    }
}
