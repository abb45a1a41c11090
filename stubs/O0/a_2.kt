// Stand-in for Compose's Constraints value class (Compose not served), packed here as four 16-bit fields: min width, max width, min height, max height.
package O0

object a_2 {
    @JvmStatic
    fun h(constraints: Long) = (constraints and 0xFFFF).toInt()

    @JvmStatic
    fun g(constraints: Long) = ((constraints shr 32) and 0xFFFF).toInt()
}
