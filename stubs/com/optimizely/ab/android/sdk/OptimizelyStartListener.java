// Stand-in for Optimizely's Android SDK start listener (com.optimizely.ab.android.sdk.OptimizelyStartListener).
package com.optimizely.ab.android.sdk;

public interface OptimizelyStartListener {
    void onStart(OptimizelyClient optimizely);
}
