// Stand-in for Compose text's caret position helper (Compose not served): the horizontal position of an offset on its line.
package caret

import selection.LineLayout

object CaretGeometry {
    @JvmStatic
    fun horizontalOffset(layout: LineLayout, offset: Int, isStart: Boolean, reversed: Boolean): Float =
        if (isStart != reversed) layout.layout.getPrimaryHorizontal(offset) else layout.layout.getSecondaryHorizontal(offset)
}
