// Stand-in for Compose UI's TextPainter/MultiParagraph.paint (Compose not served): draws each paragraph's platform layout at its top, in the colour or with the brush.
package text

import android.graphics.Paint
import drawing.PaintStyle
import graphics.Canvas2
import graphics.ColorSpec
import graphics.ShaderSource
import graphics.TextShadowSpec
import textstyle.TextDecorationSpec

/**
 * Draws each paragraph's platform layout shifted to its top after setting colour or shader on its
 * paint; unlike Compose, it ignores shadow, decoration and style.
 */
object TextPainter {
    fun paint(text: MultiParagraph, canvas: Canvas2, color: Long, shadow: TextShadowSpec, decoration: TextDecorationSpec, style: PaintStyle) =
        draw(text, canvas) { if (color != ColorSpec.Unset) it.color = f0.H_2.w(color) }

    fun paintWithShader(text: MultiParagraph, canvas: Canvas2, brush: ShaderSource, alpha: Float, shadow: TextShadowSpec, decoration: TextDecorationSpec, style: PaintStyle) =
        draw(text, canvas) {
            it.shader = brush.shader
            if (!alpha.isNaN()) it.alpha = (alpha * 255).toInt()
        }

    private fun draw(text: MultiParagraph, canvas: Canvas2, setUp: (Paint) -> Unit) {
        for (line in text.lines) {
            val layout = line.paragraph.layout.layout
            setUp(layout.paint)
            canvas.save()
            canvas.canvas.translate(0f, line.top)
            layout.draw(canvas.canvas)
            canvas.restore()
        }
    }
}
