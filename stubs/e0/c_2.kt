// Stand-in for Compose's Offset value class, boxed (Compose not served): a holds the packed x and y; c is Offset.Zero, d and e give x and y.
package e0

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val c: Long = 0L

        @JvmStatic
        fun d(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())

        @JvmStatic
        fun e(offset: Long): Float = Float.fromBits(offset.toInt())
    }
}
