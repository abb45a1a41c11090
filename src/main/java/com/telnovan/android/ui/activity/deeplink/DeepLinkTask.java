/*
 * Runnable that fetches one of two redirect actions from a DeepLinkActivity and runs it at once,
 * chosen by the index given at construction.
 */
package com.telnovan.android.ui.activity.deeplink;

public final class DeepLinkTask implements Runnable {
    public final int index;
    public final DeepLinkActivity activity;

    public DeepLinkTask(DeepLinkActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.activity.redirectToMeasurementAction().run();
                return;
            default:
                // Every index other than 0 redirects to the shop, passing null for both arguments
                // of the action factory.
                this.activity.redirectToShopAction(null, null).run();
                return;
        }
    }
}
