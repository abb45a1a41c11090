// Stand-in for Compose UI's Rect(offset, size) as R8 merged it into this package (obfuscated name): the rectangle from a packed offset and a packed size.
package com.bumptech.glide

import android.graphics.RectF
import geometry.PackedOffset

object d_2 {
    fun i(offset: Long, size: Long): RectF {
        val left = PackedOffset.x(offset)
        val top = PackedOffset.y(offset)
        return RectF(left, top, left + PackedOffset.x(size), top + PackedOffset.y(size))
    }
}
