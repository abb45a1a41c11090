// Stand-in for Compose UI's Offset value class (Compose not served): x in the high 32 bits and y in the low 32, as float bits.
package geometry

object PackedOffset {
    const val Zero = PackedPoint.ORIGIN

    fun x(packed: Long): Float = PackedPoint.x(packed)

    fun y(packed: Long): Float = PackedPoint.y(packed)
}
