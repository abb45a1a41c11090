/*
 * Applies a fill or stroke draw style to the TextPaint used for spanned text, so those characters
 * are painted filled or outlined. For strokes it copies width and miter and maps join and cap
 * codes 0, 1 and 2 to the matching Paint enums, falling back to MITER and BUTT for any other code.
 */
package ui.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawing.FillStyle
import drawing.PaintStyle
import drawing.StrokeStyle
import graphics.CapStyle
import graphics.JoinStyle

/**
 * A custom character style that applies a draw style to the text.
 *
 * @property drawStyle The draw style to apply to the text.
 */
internal class DrawStyleSpan(val drawStyle: PaintStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to change.
        if (paint != null) {
            val style = drawStyle
            // A style that is neither FillStyle nor StrokeStyle leaves the paint untouched.
            when (style) {
                FillStyle -> {
                    paint.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    val join = style.join
                    paint.strokeJoin = when {
                        JoinStyle.isSame(join, 0) -> Paint.Join.MITER
                        JoinStyle.isSame(join, 1) -> Paint.Join.ROUND
                        JoinStyle.isSame(join, 2) -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER // Default
                    }
                    val cap = style.cap
                    paint.strokeCap = when {
                        CapStyle.isSame(cap, 0) -> Paint.Cap.BUTT
                        CapStyle.isSame(cap, 1) -> Paint.Cap.ROUND
                        CapStyle.isSame(cap, 2) -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT // Default
                    }
                    // Clears any path effect left on the paint, so no earlier dash or other effect
                    // alters the outline.
                    paint.pathEffect = null
                }
            }
        }
    }
}
