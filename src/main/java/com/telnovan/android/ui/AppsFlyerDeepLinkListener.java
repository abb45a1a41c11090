/*
 * Receives deep link results from the AppsFlyer SDK and passes each one unchanged to the
 * application singleton's onDeepLinkResult.
 */
package com.telnovan.android.ui;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

public final class AppsFlyerDeepLinkListener implements DeepLinkListener {
    @Override
    public final void onDeepLinking(DeepLinkResult result) {
        App.getInstance().onDeepLinkResult(result);
    }
}
