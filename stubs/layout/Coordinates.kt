// Stand-in for Compose's LayoutCoordinates (Compose not served): a position in the window and a packed int size.
package layout

import geometry.PackedPoint

class Coordinates(val left: Float, val top: Float, private val packedSize: Long) {
    fun size(): Long = packedSize

    fun convertFrom(source: Coordinates, point: Long): Long = com.bumptech.glide.c_2.e(
        PackedPoint.x(point) + source.left - left,
        PackedPoint.y(point) + source.top - top
    )
}
