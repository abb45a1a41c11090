/*
 * Reports true once a condition has held for longer than a duration without a break. The first
 * stable tick only starts the stopwatch and any unstable tick resets it. A true result also resets
 * it, so the next report needs another full stable period after a new start.
 */
package com.telnovan.android.util;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Stopwatch;

public final class StableStateTimer {
    private final long duration;
    private final Stopwatch stopwatch;
    private final TimeUnit timeUnit;

    public StableStateTimer(long duration, TimeUnit timeUnit, Stopwatch stopwatch) {
        this.duration = duration;
        this.timeUnit = timeUnit;
        this.stopwatch = stopwatch;
    }

    public boolean tick(boolean isStable) {
        if (isStable) {
            if (this.stopwatch.isRunning()) {
                // A strict comparison: with a duration of 2 and elapsed exactly 2, the result is
                // still false.
                if (this.stopwatch.elapsed(this.timeUnit) > this.duration) {
                    this.stopwatch.reset();
                    return true;
                }
            } else {
                this.stopwatch.start();
            }
        } else if (this.stopwatch.isRunning()) {
            this.stopwatch.reset();
        }
        return false;
    }
}
