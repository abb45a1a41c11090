// Stand-in for Compose UI's AndroidCanvas and its clipRect extension (Compose not served): draws on the platform canvas.
package graphics

import android.graphics.Canvas
import android.graphics.Paint
import geometry.Bounds

class Canvas2(val canvas: Canvas) {
    fun save() = canvas.save()

    fun restore() = canvas.restore()

    fun drawPath(path: PathShape, paint: Paint) = canvas.drawPath(path.path, paint)

    companion object {
        fun clipRect(canvas: Canvas2, bounds: Bounds) = canvas.canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
}
