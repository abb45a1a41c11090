// Stand-in for Compose's Offset value class (Compose not served): x and y packed as float bits, x in the upper 32.
package geometry

class PackedPoint(val packed: Long) {
    companion object {
        const val ORIGIN = 0L
        const val NONE = 0x7FC000007FC00000L

        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
