// Stand-in for Compose's Rect (Compose not served): its edges and packed center.
package geometry

class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun center(): Long = com.bumptech.glide.c_2.e((left + right) / 2f, (top + bottom) / 2f)
}
