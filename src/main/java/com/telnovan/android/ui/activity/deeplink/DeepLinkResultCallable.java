/*
 * Callable wrapper around DeepLinkActivity.awaitCustomSchemeUri. Its result and any
 * InterruptedException pass straight to whoever calls it.
 */
package com.telnovan.android.ui.activity.deeplink;

import java.util.concurrent.Callable;

public final class DeepLinkResultCallable implements Callable {
    @Override
    public final Object call() throws InterruptedException {
        return DeepLinkActivity.awaitCustomSchemeUri();
    }
}
