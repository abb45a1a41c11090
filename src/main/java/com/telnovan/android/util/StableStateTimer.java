package com.telnovan.android.util;

import java.util.concurrent.TimeUnit;

import q4.p;

public final class StableStateTimer {
    private final long duration;
    private final p stopwatch;
    private final TimeUnit timeUnit;

    public StableStateTimer(long duration, TimeUnit timeUnit, p stopwatch) {
        this.duration = duration;
        this.timeUnit = timeUnit;
        this.stopwatch = stopwatch;
    }

    /**
     * Returns true once the state has stayed stable longer than duration, then rearms so that
     * another full stretch is needed. Any unstable tick restarts the wait.
     */
    public boolean tick(boolean isStable) {
        if (isStable) {
            if (this.stopwatch.a) {
                // convert truncates. With a duration of 2 seconds, 2.9 s elapsed becomes 2, which
                // does not fire.
                if (this.timeUnit.convert(System.nanoTime() - this.stopwatch.b, TimeUnit.NANOSECONDS) > this.duration) {
                    this.stopwatch.a = false;
                    return true;
                }
            } else {
                this.stopwatch.a();
            }
        } else if (this.stopwatch.a) {
            this.stopwatch.a = false;
        }
        return false;
    }
}
