// Stand-in for Stripe Android's AlertDisplayer (com.stripe.android.view.AlertDisplayer): the default displayer's button handler closes the alert.
package com.stripe.android.view;

import android.content.DialogInterface;

public interface AlertDisplayer {
    final class DefaultAlertDisplayer {
        public static void a(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
