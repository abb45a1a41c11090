/*
 * Applies one of three styles to a TextPaint, chosen by the constructor used: an inline code look,
 * a font feature settings string, or a typeface. Drawing and measuring make the same metric
 * changes, so measured text matches drawn text.
 */
package ui.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.graphics.ColorUtils
import theme.CodeStyle

// kind 0: inline code style, 1: font feature settings, 2: typeface
class TextStyleSpan private constructor(@JvmField val kind: Int, @JvmField val value: Any) : MetricAffectingSpan() {
    constructor(style: CodeStyle) : this(0, style)

    constructor(fontFeatureSettings: String) : this(1, fontFeatureSettings)

    constructor(typeface: Typeface) : this(2, typeface)

    override fun updateDrawState(paint: TextPaint) {
        when (kind) {
            0 -> {
                val style = value as CodeStyle
                paint.typeface = Typeface.MONOSPACE
                // Scales the current size, so 20px becomes 17.4px; the scale compounds on whatever
                // size is already set.
                paint.textSize *= 0.87f
                // The background is the text color with alpha 25 out of 255.
                paint.bgColor = ColorUtils.setAlphaComponent(paint.color, 25)
            }
            1 -> paint.fontFeatureSettings = value as String
            else -> paint.typeface = value as Typeface
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (kind) {
            0 -> {
                // No background is set here because a background color does not change text
                // metrics.
                paint.typeface = Typeface.MONOSPACE
                paint.textSize *= 0.87f
            }
            1 -> paint.fontFeatureSettings = value as String
            else -> paint.typeface = value as Typeface
        }
    }
}
