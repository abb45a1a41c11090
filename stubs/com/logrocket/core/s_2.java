// Stand-in for LogRocket's pending-task queue (obfuscated com.logrocket.core.s_2): a = tasks waiting for the SDK, b = SDK ready, c = queue overflowed.
package com.logrocket.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class s_2 {
    public static final ConcurrentLinkedQueue<w_2> a = new ConcurrentLinkedQueue<>();
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final AtomicBoolean c = new AtomicBoolean(false);

    private s_2() {
    }
}
