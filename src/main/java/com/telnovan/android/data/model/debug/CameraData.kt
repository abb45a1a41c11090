/*
 * Holds camera settings: horizontal and vertical view angles, camera and device rotation, the
 * preview size list with the chosen size, output size and frame rates.
 */
package com.telnovan.android.data.model.debug

import com.telnovan.android.util.uiutil.IPoint2I

class CameraData(
    val horizontalViewAngle: Float,
    val verticalViewAngle: Float,
    val cameraRotation: Int,
    val deviceRotation: Int,
    val previewSizes: List<IPoint2I>,
    val previewSize: IPoint2I,
    val outputSize: IPoint2I,
    val frameRates: List<IntArray>,
    val selectedFrameRate: IntArray
)
