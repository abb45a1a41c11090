// Stand-in for Compose UI's TextRange (Compose not served): start in the high 32 bits of the packed value, end in the low 32.
package text

object TextRange {
    fun start(packed: Long): Int = (packed ushr 32).toInt()

    fun end(packed: Long): Int = packed.toInt()

    fun isCollapsed(packed: Long): Boolean = start(packed) == end(packed)
}
