// Stand-in for Compose's geometry helpers merged under this obfuscated name (Compose not served): IntSize to Size, and a Rect from offset and size.
package com.bumptech.glide

import geometry.Bounds
import geometry.PackedPoint

object d_2 {
    @JvmStatic
    fun c0(intSize: Long): Long = c_2.e((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())

    @JvmStatic
    fun i(offset: Long, size: Long): Bounds {
        val x = PackedPoint.x(offset)
        val y = PackedPoint.y(offset)
        return Bounds(x, y, x + PackedPoint.x(size), y + PackedPoint.y(size))
    }
}
