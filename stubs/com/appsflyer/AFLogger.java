// Stand-in for AppsFlyer's logger (com.appsflyer.AFLogger): a adds a listener that receives every message the stand-in logs.
package com.appsflyer;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AFLogger {
    private static final List<Function1<? super String, Unit>> listeners = new CopyOnWriteArrayList<>();

    private AFLogger() {
    }

    public static void a(Function1<? super String, Unit> listener) {
        listeners.add(listener);
    }

    static void log(String message) {
        Log.d("AppsFlyer", message);
        for (Function1<? super String, Unit> listener : listeners) {
            listener.invoke(message);
        }
    }
}
