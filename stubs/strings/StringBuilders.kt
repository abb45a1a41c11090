// Stand-in for an R8-outlined string concatenation (obfuscated helper): prefix, value, suffix.
package strings

object StringBuilders {
    fun build(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
