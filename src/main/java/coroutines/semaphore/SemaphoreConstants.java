/*
 * Holds shared marker symbols and two size settings for the semaphore's segmented waiter queue.
 * The two sizes are read from system properties when the class loads.
 */
package coroutines.semaphore;

import kotlinx.coroutines.internal.SystemPropsKt;

import kotlinx.coroutines.internal.Symbol;

public abstract class SemaphoreConstants {
    /**
     * Defaults to 100 when the property is unset; the accepted range is 1 to Integer.MAX_VALUE.
     */
    public static final int MAX_SPIN_CYCLES = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final Symbol PERMIT = new Symbol("PERMIT");
    public static final Symbol TAKEN = new Symbol("TAKEN");
    public static final Symbol BROKEN = new Symbol("BROKEN");
    public static final Symbol CANCELLED = new Symbol("CANCELLED");
    /**
     * Sets both the cell array length and the reported slot count of every SemaphoreSegment; the
     * default is 16.
     */
    public static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
