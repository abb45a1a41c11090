// Stand-in for Compose graphics' colour helpers (Compose not served): k copies a colour for a density (unchanged here), w gives its ARGB int, y the PorterDuff mode of a blend mode.
package f0

import android.graphics.PorterDuff

object H_2 {
    @JvmStatic
    fun k(density: Float, color: Long): Long = color

    @JvmStatic
    fun w(color: Long): Int = (color ushr 32).toInt()

    @JvmStatic
    fun y(blendMode: Int): PorterDuff.Mode = PorterDuff.Mode.values()[blendMode]
}
