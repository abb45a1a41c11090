/*
 * A concrete Background whose copies get their own mutable ARGB_8888 bitmap, while the clip Rect
 * object stays shared.
 */
package com.telnovan.android.util.qr

import android.graphics.Bitmap
import android.graphics.Rect

class BackgroundUtil @JvmOverloads constructor(
    alpha: Float = 0.6f,
    clippingRect: Rect? = null,
    bitmap: Bitmap? = null
) : Background(alpha, clippingRect, bitmap) {
    override fun duplicate(): BackgroundUtil {
        return BackgroundUtil(
            alpha, clippingRect, bitmap?.copy(Bitmap.Config.ARGB_8888, true)
        )
    }
}
