// Stand-in for Compose's Offset value class, boxed (Compose not served): a holds the packed x and y; c is Offset.Zero, d and e give x and y.
package e0

import geometry.PackedPoint

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val c: Long = PackedPoint.ORIGIN

        @JvmStatic
        fun d(offset: Long): Float = PackedPoint.x(offset)

        @JvmStatic
        fun e(offset: Long): Float = PackedPoint.y(offset)
    }
}
