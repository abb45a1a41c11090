/*
 * Maps one value linearly between ranges: lerp(5, 0, 100, 10, 200) returns 150, and inputs outside
 * the range extrapolate.
 */
package com.telnovan.android.measurement.util;

/**
 * Math: generic, scalar
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class MathUtil {

    public static float lerp(float input, float inputStart, float outputStart, float inputEnd,
                             float outputEnd) {
        return (input - inputStart) * (outputEnd - outputStart) / (inputEnd - inputStart)
                + outputStart;
    }

}
