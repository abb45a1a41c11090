// Stand-in for LogRocket's internal error reporter (obfuscated com.logrocket.core.A_2): c reports an SDK failure to the log, b is the proxy requests use, a completes a sent request.
package com.logrocket.core;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;

public final class A_2 {
    /** The proxy the SDK's requests go through, or null for a direct connection. */
    public static volatile Proxy b;

    private A_2() {
    }

    public static void c(Throwable error) {
        Log.e("LogRocket", "SDK error", error);
    }

    /** Reads the response of a sent request, so that it completes; a refusal is logged. */
    public static void a(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code >= 400) {
            Log.w("LogRocket", "Request refused: " + code);
        }
    }
}
