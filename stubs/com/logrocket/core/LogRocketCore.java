// Stand-in for LogRocket's SDK core (com.logrocket.core.LogRocketCore): a local session that keeps the identified user and the tracked events in memory; no recording, no upload.
package com.logrocket.core;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogRocketCore {
    private static LogRocketCore instance;

    private final Application application;
    public final String appId;
    public final String sessionId = UUID.randomUUID().toString();
    public volatile String userId;
    public volatile Map<String, String> userTraits;
    public final List<CustomEventBuilder> events = new CopyOnWriteArrayList<>();
    public final ScrollScanner k = new ScrollScanner();

    private LogRocketCore(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    /** Starts the session (init), then runs the tasks queued in s_2 while it was not ready; once per application (a new one, as in tests, starts afresh). */
    public static void d(Application application, Context base, d_2 options) {
        synchronized (LogRocketCore.class) {
            if (instance != null && instance.application == application) {
                throw new SDK.ReinitializationException("LogRocket is already initialized");
            }
            if (options == null || options.a == null || options.a.isEmpty()) {
                throw new SDK.ConfigurationException("LogRocket needs an appID");
            }
            instance = new LogRocketCore(application, options.a);
        }
        s_2.b.set(true);
        for (w_2 task; (task = s_2.a.poll()) != null; ) {
            try {
                task.a(instance);
            } catch (Throwable t) {
                A_2.c(t);
            }
        }
    }

    public static LogRocketCore maybeGetInstance() {
        return instance;
    }

    /** The session's address; the stand-in's sessions live on this machine only. */
    public String getSessionURL() {
        return "http://127.0.0.1/" + appId + "/s/" + sessionId;
    }
}
