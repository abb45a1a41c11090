// Stand-in for a math helper (obfuscated name, no library named): b rounds a float to the nearest long.
package Z7

object b_2 {
    @JvmStatic
    fun b(value: Float): Long = Math.round(value.toDouble())
}
