// Stand-in for Compose UI's DrawContext (Compose not served): the canvas drawn on.
package drawing

import graphics.Canvas2

class DrawContext(private val canvas: Canvas2) {
    fun canvas() = canvas
}
