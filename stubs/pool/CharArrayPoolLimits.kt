// Stand-in for kotlinx.serialization's internal MAX_CHARS_IN_POOL: the most chars the shared pool keeps.
package pool

object CharArrayPoolLimits {
    @JvmField
    val maxTotalChars = 2 * 1024 * 1024
}
