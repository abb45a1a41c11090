/*
 * Rounds each edge independently, halves upward: RectF(0.4, 1.5, 2.6, 3.49) becomes Rect(0, 2, 3,
 * 3).
 */
package com.telnovan.android.util.qr

import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.roundToInt

object RectUtil {
    fun round(rectF: RectF): Rect = Rect(
        rectF.left.roundToInt(),
        rectF.top.roundToInt(),
        rectF.right.roundToInt(),
        rectF.bottom.roundToInt(),
    )
}
