// Stand-in for Compose's TextRange equality (Compose not served): compares two packed ranges.
package text

object Span {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
}
