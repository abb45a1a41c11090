/*
 * Runnable that hands a Future to a DeepLinkActivity. Depending on which constructor built it, it
 * either schedules URI handling or resolves the URI and routes by it.
 */
package com.telnovan.android.ui.activity.deeplink;

import com.telnovan.android.data.model.parse.User;

import java.util.concurrent.Future;

public final class DeepLinkFutureGenderTask implements Runnable {
    public final int index;
    public final DeepLinkActivity activity;
    public final Future future;
    public final User.Gender gender;

    public DeepLinkFutureGenderTask(DeepLinkActivity activity, Future future, User.Gender gender) {
        // The first constructor always sets index 0, so run takes the scheduling branch.
        this.index = 0;
        this.activity = activity;
        this.future = future;
        this.gender = gender;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.activity.scheduleUriHandling(this.future);
                return;
            // Reached only through the second constructor. It resolves the URI from the future and
            // routes by its path.
            default:
                DeepLinkActivity activity = this.activity;
                activity.resolveUriAndRoute(future);
                return;
        }
    }

    /**
     * Takes the same arguments as the first constructor in swapped order. The argument order alone
     * selects index 1 and so the resolve-and-route branch.
     */
    public DeepLinkFutureGenderTask(Future future, DeepLinkActivity activity, User.Gender gender) {
        this.index = 1;
        this.future = future;
        this.activity = activity;
        this.gender = gender;
    }
}
