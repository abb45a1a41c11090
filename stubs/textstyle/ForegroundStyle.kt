// Stand-in for Compose UI's TextForegroundStyle (Compose not served): a packed colour, or a brush with its alpha.
package textstyle

import graphics.ShaderSource

class ForegroundStyle(private val color: Long, private val brush: ShaderSource?, private val alpha: Float) {
    fun color() = color

    fun brush() = brush

    fun alpha() = alpha
}
