// Stand-in for an outlined call of kotlin.math.roundToInt (no library): rounds a float to the nearest int.
package numbers

import kotlin.math.roundToInt

object Rounding {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
