// Stand-in for Compose's Size value class (Compose not served): a packed width and height.
package geometry

class SizeValue(val packedValue: Long) {
    companion object {
        const val UNSPECIFIED = PackedPoint.NONE

        fun isSame(first: Long, second: Long): Boolean = first == second
    }
}
