// Stand-in for LogRocket core's scroll scanner (held in LogRocketCore.k; its class is not named in the app): k guards the switch, a starts the scan, b stops it.
package com.logrocket.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScrollScanner {
    public final AtomicBoolean k = new AtomicBoolean();
    public volatile boolean scanning;

    public void a() {
        scanning = true;
    }

    public void b() {
        scanning = false;
    }
}
