// Stand-in for Compose's Fill draw style (Compose not served).
package drawing

object FillStyle : PaintStyle()
