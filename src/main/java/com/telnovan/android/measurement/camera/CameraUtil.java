/*
 * Works out the tilt range the camera should be held in: a stored camera height in inches, clamped
 * to 5.375–7, is passed to MathUtil.lerp with the endpoints (5.375, 67.5) and (7, 72); without a
 * stored height the angle is 72 on tablets and 67.5 otherwise. getAngleRange then widens that
 * angle by one degree each way, so 67.5 gives (66.5, 68.5).
 */
package com.telnovan.android.measurement.camera;

import android.content.Context;

import com.telnovan.android.R;
import com.telnovan.android.measurement.util.MathUtil;
import com.telnovan.android.ui.App;
import com.telnovan.android.util.MyDataStore;

import kotlin.Pair;

public final class CameraUtil
{
    private static final float HEIGHT_TO_ANGLE_LOWER_X = 5.375f;
    private static final float HEIGHT_TO_ANGLE_LOWER_Y = 67.5f;
    private static final float HEIGHT_TO_ANGLE_UPPER_X = 7f;
    private static final float HEIGHT_TO_ANGLE_UPPER_Y = 72f;

    private CameraUtil()
    {

    }

    private static float computeCameraAngleFromCameraHeightAndFOV(float cameraHeight)
    {
        // Clamps the height to the two endpoints, so 4 inches is treated as 5.375 and 8 inches as
        // 7.
        if(cameraHeight < HEIGHT_TO_ANGLE_LOWER_X)
            cameraHeight = HEIGHT_TO_ANGLE_LOWER_X;
        else if(cameraHeight > HEIGHT_TO_ANGLE_UPPER_X)
            cameraHeight = HEIGHT_TO_ANGLE_UPPER_X;
        return MathUtil.lerp(cameraHeight, HEIGHT_TO_ANGLE_LOWER_X, HEIGHT_TO_ANGLE_LOWER_Y, HEIGHT_TO_ANGLE_UPPER_X, HEIGHT_TO_ANGLE_UPPER_Y);
    }

    private static float determineOptimalCameraAngle(Context context)
    {
        float measuredCameraHeightInches = 0.0f;
        MyDataStore dataStore = App.getDataStore();
        if(dataStore != null)
            measuredCameraHeightInches = dataStore.getMeasuredCameraHeightInches();

        // A zero or negative height, or a missing data store, falls through to the device-type
        // default.
        if (measuredCameraHeightInches > 0.0f)
            return computeCameraAngleFromCameraHeightAndFOV(measuredCameraHeightInches);

        if (context.getResources().getBoolean(R.bool.is_tablet))
            return HEIGHT_TO_ANGLE_UPPER_Y;

        return HEIGHT_TO_ANGLE_LOWER_Y;
    }

    public static Pair<Float, Float> getAngleRange(Context context)
    {
        final float optimalAngle = determineOptimalCameraAngle(context);
        final Float lowerTiltThreshold = optimalAngle - 1.0f;
        final Float upperTiltThreshold = optimalAngle + 1.0f;

        return new Pair<>(
                lowerTiltThreshold,
                upperTiltThreshold);
    }
}
