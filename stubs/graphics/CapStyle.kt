// Stand-in for Compose's StrokeCap value class equality (Compose not served).
package graphics

object CapStyle {
    fun isSame(first: Int, second: Int): Boolean = first == second
}
