// Stand-in for Compose's TextLayoutResult as the magnifier reads it (Compose not served): lines and offset bounds of a platform text layout.
package selection

import android.text.Layout
import geometry.Bounds

class LineLayout(val layout: Layout) {
    fun lineOf(offset: Int): Int = layout.getLineForOffset(offset)

    fun lineStart(line: Int): Int = layout.getLineStart(line)

    fun lineEnd(line: Int, visibleEnd: Boolean): Int = if (visibleEnd) layout.getLineVisibleEnd(line) else layout.getLineEnd(line)

    fun boundsOf(offset: Int): Bounds {
        val line = lineOf(offset)
        val x = layout.getPrimaryHorizontal(offset)
        return Bounds(x, layout.getLineTop(line).toFloat(), x, layout.getLineBottom(line).toFloat())
    }
}
