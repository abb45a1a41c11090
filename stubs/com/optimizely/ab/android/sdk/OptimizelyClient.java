// Stand-in for Optimizely's Android SDK client (com.optimizely.ab.android.sdk.OptimizelyClient): the served core-api's Optimizely, or none when no datafile was had.
package com.optimizely.ab.android.sdk;

import com.optimizely.ab.Optimizely;
import com.optimizely.ab.OptimizelyUserContext;

import java.util.Map;

public class OptimizelyClient {
    private final Optimizely optimizely;

    OptimizelyClient(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public boolean isValid() {
        return optimizely != null && optimizely.isValid();
    }

    /** Null without a valid datafile, as the SDK's client gives. */
    public OptimizelyUserContext createUserContext(String userId) {
        return isValid() ? optimizely.createUserContext(userId) : null;
    }

    /** False without a valid datafile, as the SDK's client answers. */
    public Boolean isFeatureEnabled(String featureKey, String userId, Map<String, ?> attributes) {
        return isValid() ? optimizely.isFeatureEnabled(featureKey, userId, attributes) : false;
    }
}
