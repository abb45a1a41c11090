/*
 * Turns three-axis sensor readings into a tilt angle in degrees and pushes it to a Listener. The
 * constructor builds an axis-remapping matrix for the given rotation, and attach registers for
 * samples about every 30 ms. Each sample is then low-pass filtered, rotated by that matrix and
 * reduced to an angle in the y-z plane. Filter state and the output buffer persist across events,
 * and detach stops the updates.
 */
package com.telnovan.android.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;


public final class DeviceAngleProvider implements SensorEventListener {
    /**
     * This value and SMOOTHING_FACTOR add up to 1, within float rounding, so each new reading
     * supplies 7.5% of the filtered value and the past supplies 92.5%.
     */
    private static final float ONE_MINUS_SMOOTHING_FACTOR = 0.07499999f;
    private static final int SENSOR_PERIOD_MICROS = 30000;
    private static final int SENSOR_TYPE = 1;
    private static final float SMOOTHING_FACTOR = 0.925f;
    /**
     * A row-major 3x3 identity; remapping it gives a matrix that only swaps and negates axes.
     */
    private static final float[] IDENTITY_MATRIX = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    /**
     * Filter state starts at zero, and the angle depends only on direction. The first filtered
     * sample is 7.5% of the reading, so it already gives that reading's own angle.
     */
    private volatile float pastX = 0.0f;
    private volatile float pastY = 0.0f;
    private volatile float pastZ = 0.0f;
    private final float[] rotationMatrix = new float[9];
    private final float[] gravitySensorCorrected = new float[3];
    private final Listener listener;

    public interface Listener {
        void onAngleUpdated(double angle);
    }

    /**
     * Multiplies a row-major 3x3 matrix by (x, y, z) and overwrites out; it doesn't add to it.
     */
    private static void applyRotationMatrix(float[] matrix, float x, float y, float z, float[] out) {
        out[0] = (matrix[0] * x) + (matrix[1] * y) + (matrix[2] * z);
        out[1] = (matrix[3] * x) + (matrix[4] * y) + (matrix[5] * z);
        out[2] = (matrix[6] * x) + (matrix[7] * y) + (matrix[8] * z);
    }

    private static double computeAngleOfPhoneFromFloorInDegrees(float[] gravity) {
        float x = gravity[0];
        float y = gravity[1];
        float z = gravity[2];
        double magnitude = Math.sqrt((x * x) + (y * y) + (z * z));
        double normY = y / magnitude;
        double normZ = z / magnitude;
        // Only y and z count here. The cosine is taken between the vector's projection on the y-z
        // plane and the z axis, so tilt along x is ignored.
        double cosine = normZ / Math.sqrt((normY * normY) + (normZ * normZ));
        // The sign comes from y. For example, (0, 9.8, 0) gives a cosine of 0 and +90, (0, 0, 9.8)
        // gives 0, and (0, -9.8, 0) gives -90. A vector with y and z both zero makes the cosine
        // 0/0, so the result is NaN.
        return (normY > 0.0d ? Math.acos(cosine) : -Math.acos(cosine)) * 180.0d / Math.PI;
    }

    public DeviceAngleProvider(Listener listener, int rotation) {
        this.listener = listener;
        // Axis codes: 1 = AXIS_X, 2 = AXIS_Y, 129 = AXIS_MINUS_X, 130 = AXIS_MINUS_Y
        int axisY = 1;
        int axisX = 2;
        // Rotation 0 keeps X=1 and Y=2, 1 maps X to 130 and Y to 1, 2 maps X to 129 and Y to 130,
        // and 3 maps X to 2 and Y to 129. Any other value throws before the matrix is built.
        if (rotation == 0) {
            axisY = 2;
            axisX = 1;
        } else if (rotation != 1) {
            axisY = 129;
            if (rotation != 2) {
                if (rotation != 3) {
                    throw new IllegalArgumentException("Invalid rotation: " + rotation);
                }
            } else {
                axisX = 129;
                axisY = 130;
            }
        } else {
            axisX = 130;
        }
        SensorManager.remapCoordinateSystem(IDENTITY_MATRIX, axisX, axisY, this.rotationMatrix);
    }

    public void attach(SensorManager sensorManager) {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(SENSOR_TYPE), SENSOR_PERIOD_MICROS);
    }

    public void detach(SensorManager sensorManager) {
        sensorManager.unregisterListener(this);
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Events from other sensor types are ignored and leave the filter state unchanged.
        if (sensorEvent.sensor.getType() == SENSOR_TYPE) {
            float[] values = sensorEvent.values;
            // Exponential smoothing: with a past value of 0 and a reading of 10 the result is
            // 0.75, and a second reading of 10 gives 0.75*0.925+0.75 ≈ 1.44.
            this.pastX = (this.pastX * SMOOTHING_FACTOR) + (values[0] * ONE_MINUS_SMOOTHING_FACTOR);
            this.pastY = (this.pastY * SMOOTHING_FACTOR) + (values[1] * ONE_MINUS_SMOOTHING_FACTOR);
            this.pastZ = (this.pastZ * SMOOTHING_FACTOR) + (values[2] * ONE_MINUS_SMOOTHING_FACTOR);
            applyRotationMatrix(this.rotationMatrix, this.pastX, this.pastY, this.pastZ, this.gravitySensorCorrected);
            // The listener is called once for every matching event, even when the angle hasn't
            // changed.
            this.listener.onAngleUpdated(computeAngleOfPhoneFromFloorInDegrees(this.gravitySensorCorrected));
        }
    }
}
