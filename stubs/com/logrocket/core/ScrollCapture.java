// Stand-in for LogRocket core's scroll-capture state (its field k; the class is not named in the app): k marks it started, a starts it.
package com.logrocket.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScrollCapture {
    public final AtomicBoolean k = new AtomicBoolean();
    public volatile long startedAt;

    public void a() {
        startedAt = System.currentTimeMillis();
    }
}
