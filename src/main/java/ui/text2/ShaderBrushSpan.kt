/*
 * Paints spanned text with the shader from a ShaderSource and can override the paint's alpha.
 * Callers must set size before drawing; until then only the alpha is applied.
 */
package ui.text2

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import geometry.SizeValue
import graphics.ShaderSource
import numbers.Rounding

internal class ShaderBrushSpan(
    val shaderBrush: ShaderSource,
    val alpha: Float
) : CharacterStyle(),
    UpdateAppearance {

    var size = SizeValue.UNSPECIFIED

    var cachedShader: Pair<SizeValue, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        // apply alpha change to Paint object
        if (!alpha.isNaN()) {
            // For example, alpha 0.4 gives 102; values outside 0..1 are clamped first, so 1.5
            // gives 255.
            textPaint.alpha = Rounding.roundToInt(alpha.coerceIn(0f, 1f) * 255)
        }

        if (size == SizeValue.UNSPECIFIED) {
            return
        }

        val shader = cachedShader
        // The shader is fetched again only when there is no cache or the cached size differs from
        // size.
        val shader2 = if (shader == null || !SizeValue.isSame(shader.first.packedValue, size)) {
            shaderBrush.shader
        } else {
            shader.second
        }

        textPaint.shader = shader2
        cachedShader = Pair(first = SizeValue(size), second = shader2)
    }
}
