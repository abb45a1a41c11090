// Stand-in for Compose's StrokeJoin value class equality (Compose not served).
package graphics

object JoinStyle {
    fun isSame(first: Int, second: Int): Boolean = first == second
}
