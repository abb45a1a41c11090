// Stand-in for Compose UI's Offset value class (Compose not served): x in the high 32 bits and y in the low 32, as float bits.
package geometry

object PackedOffset {
    const val Zero = 0L

    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
