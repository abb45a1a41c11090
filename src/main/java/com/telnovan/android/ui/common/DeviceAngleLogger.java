/*
 * Collects angle values into a fixed-size buffer and empties it whenever the buffer fills or flush
 * is called. flush scans the filled part for its minimum and maximum, then resets the count to
 * zero so logging starts again at index 0.
 */
package com.telnovan.android.ui.common;

public final class DeviceAngleLogger {
    private static final int DEFAULT_BUFFER_SIZE = 32;
    private final double[] buffer;
    private final int bufferLength;
    private int mCurrentBufferSize;

    public DeviceAngleLogger(String unusedLabel) {
        this(DEFAULT_BUFFER_SIZE, unusedLabel);
    }

    public DeviceAngleLogger(int bufferSize, String unusedLabel) {
        this.mCurrentBufferSize = 0;
        this.bufferLength = bufferSize;
        this.buffer = new double[bufferSize];
    }

    public void flush() {
        int currentBufferSize = this.mCurrentBufferSize;
        // With an empty buffer there is nothing to scan, and the count stays at zero.
        if (currentBufferSize > 0) {
            // With starting bounds of 1000 and -1000, any logged value inside that range replaces
            // them. For example, values 5 and -3 give min -3 and max 5.
            double min = 1000.0d;
            double max = -1000.0d;
            for (int i = 0; i < currentBufferSize; i++) {
                double d = this.buffer[i];
                min = Math.min(min, d);
                max = Math.max(max, d);
            }
            this.mCurrentBufferSize = 0;
        }
    }

    public void logAngle(double deltaAngle) {
        double[] angles = this.buffer;
        int i = this.mCurrentBufferSize;
        // The value is written before the size check, so the buffer needs at least one slot. With
        // size 32, the 32nd call stores at index 31 and then triggers flush.
        angles[i] = deltaAngle;
        int currentBufferSize = i + 1;
        this.mCurrentBufferSize = currentBufferSize;
        if (currentBufferSize >= this.bufferLength) {
            flush();
        }
    }
}
