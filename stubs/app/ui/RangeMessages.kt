// Stand-in for an R8-outlined string concatenation of Compose text's range messages (obfuscated helper): prefix, start, middle, end, suffix.
package app.ui

object RangeMessages {
    fun startEnd(prefix: String, start: Int, end: Int, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(start).append(middle).append(end).append(suffix)
}
