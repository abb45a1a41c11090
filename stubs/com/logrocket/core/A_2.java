// Stand-in for LogRocket's internal error reporter (obfuscated com.logrocket.core.A_2): c reports an SDK failure to the log.
package com.logrocket.core;

import android.util.Log;

public final class A_2 {
    private A_2() {
    }

    public static void c(Throwable error) {
        Log.e("LogRocket", "SDK error", error);
    }
}
