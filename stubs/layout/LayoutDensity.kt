// Stand-in for Compose UI's MeasureScope as a Density (Compose not served): dp to whole pixels, and the layout direction.
package layout

import kotlin.math.roundToInt
import unit.LayoutDirection

class LayoutDensity(val density: Float, val layoutDirection: LayoutDirection) {
    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()
}
