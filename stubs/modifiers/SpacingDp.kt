// Stand-in for Compose foundation's PaddingValues (Compose not served): the start padding for a layout direction and the top padding, in dp.
package modifiers

import unit.LayoutDirection

class SpacingDp(private val start: Float, private val end: Float, val topOffset: Float) {
    fun startOffset(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) start else end
}
