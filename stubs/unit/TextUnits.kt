// Stand-in for Compose's TextUnit packing (Compose not served): the unit type bits and the float value of a packed TextUnit.
package unit

import geometry.PackedPoint

object TextUnits {
    @JvmStatic
    fun type(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long): Float = PackedPoint.y(packed)
}
