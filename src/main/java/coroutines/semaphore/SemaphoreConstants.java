package coroutines.semaphore;

import internal.SystemProperties;

import symbols.Symbol;

public abstract class SemaphoreConstants {
    /**
     * static final, so the property is read once when the class loads. Changing it later has no
     * effect.
     */
    public static final int MAX_SPIN_CYCLES = SystemProperties.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol PERMIT = new Symbol("PERMIT");
    public static final Symbol TAKEN = new Symbol("TAKEN");
    public static final Symbol BROKEN = new Symbol("BROKEN");
    public static final Symbol CANCELLED = new Symbol("CANCELLED");
    /**
     * The cell array and maxSlots of SemaphoreSegment both read this, so they always agree.
     */
    public static final int SEGMENT_SIZE = SystemProperties.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
