/*
 * Colour settings as ARGB ints plus an auto flag; duplicate returns a separate instance with equal
 * values.
 */
package com.telnovan.android.util.qr

import android.graphics.Color

class ColorsUtil(
    var auto: Boolean = false,
    var background: Int = 0xFFFFBBAA.toInt(),
    var light: Int = Color.WHITE,
    var dark: Int = 0xFFE57373.toInt()
) {
    fun duplicate(): ColorsUtil {
        return ColorsUtil(auto, background, light, dark)
    }
}
