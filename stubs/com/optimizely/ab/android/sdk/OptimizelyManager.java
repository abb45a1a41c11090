// Stand-in for Optimizely's Android SDK manager (com.optimizely.ab.android.sdk.OptimizelyManager; its datafile, event and user-profile modules are not served): starts clients on the served core-api from a datafile.
package com.optimizely.ab.android.sdk;

import android.content.Context;

import com.optimizely.ab.Optimizely;
import com.optimizely.ab.event.NoopEventHandler;

import java.util.concurrent.TimeUnit;

public class OptimizelyManager {
    private final String sdkKey;

    private OptimizelyManager(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSdkKey() {
        return sdkKey;
    }

    /** A client of the given datafile, started at once; events go nowhere, as there is no event server. */
    public OptimizelyClient initialize(Context context, String datafile) {
        return new OptimizelyClient(Optimizely.builder().withDatafile(datafile).withEventHandler(new NoopEventHandler()).build());
    }

    /**
     * Starts a client from the raw datafile resource, or with no datafile when there is none: the SDK would download the
     * datafile by its key, and no datafile server can be reached here. The listener gets the client either way.
     */
    public void initialize(Context context, Integer datafileRes, OptimizelyStartListener listener) {
        String datafile = null;
        if (datafileRes != null) {
            try (java.util.Scanner scanner = new java.util.Scanner(context.getResources().openRawResource(datafileRes)).useDelimiter("\\A")) {
                datafile = scanner.hasNext() ? scanner.next() : "";
            }
        }
        listener.onStart(datafile == null ? new OptimizelyClient(null) : initialize(context, datafile));
    }

    public static class Builder {
        private String sdkKey;

        public Builder withSDKKey(String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        /** Periodic downloads need the datafile server, which can't be reached here; the interval is not kept. */
        public Builder withDatafileDownloadInterval(long interval, TimeUnit timeUnit) {
            return this;
        }

        public OptimizelyManager build(Context context) {
            return new OptimizelyManager(sdkKey);
        }
    }
}
