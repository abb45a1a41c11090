/*
 * Dialog click listener whose index picks the action. Indexes 0 and 1 cancel the dialog, 2
 * dismisses it, and any other value hands the click to the Stripe SDK's default alert displayer.
 */
package com.telnovan.android.ui.common.base;

import android.content.DialogInterface;

import com.stripe.android.view.AlertDisplayer;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogButtonClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                // Unlike cancel, dismiss does not fire the dialog's cancel listener.
                dialog.dismiss();
                return;
            default:
                AlertDisplayer.DefaultAlertDisplayer.a(dialog, which);
                return;
        }
    }
}
