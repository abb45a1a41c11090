/*
 * Bundles a CameraData object with the current camera angle, screen dimensions and a virtual
 * preview rectangle.
 */
package com.telnovan.android.data.model.debug

import com.telnovan.android.util.uiutil.IPoint2I
import com.telnovan.android.util.uiutil.IRectF

class MovieUploadExtraInfo(
    val cameraData: CameraData,
    val currentCameraAngle: Float,
    val screenDimensions: IPoint2I,
    val virtualPreviewRect: IRectF,
)
