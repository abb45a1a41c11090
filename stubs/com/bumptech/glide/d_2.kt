// Stand-in for Compose geometry helpers and a Compose list function R8 merged into a class in Glide's package (obfuscated name; Compose not served): IntSize to Size, a Rect from offset and size, and the items handed to their host.
package com.bumptech.glide

import geometry.Bounds
import geometry.PackedPoint
import lists.ItemsHost
import runtime.Composer

object d_2 {
    @JvmStatic
    fun c0(intSize: Long): Long = c_2.e((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())

    @JvmStatic
    fun i(offset: Long, size: Long): Bounds {
        val x = PackedPoint.x(offset)
        val y = PackedPoint.y(offset)
        return Bounds(x, y, x + PackedPoint.x(size), y + PackedPoint.y(size))
    }

    @JvmStatic
    fun h(host: ItemsHost, items: Collection<*>, composer: Composer, changed: Int) {
        host.items = items
    }
}
