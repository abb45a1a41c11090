// Stand-in for Compose UI's TextForegroundStyle.Unspecified (Compose not served): no colour and no brush.
package textstyle

import graphics.ColorSpec

object SpanStyleUnset {
    val instance = ForegroundStyle(ColorSpec.Unset, null, Float.NaN)
}
