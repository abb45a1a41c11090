// Stand-in for Compose's Stroke draw style (Compose not served): width, miter and the packed join and cap codes.
package drawing

class StrokeStyle(val width: Float, val miter: Float, val join: Int, val cap: Int) : PaintStyle()
