// Stand-in for Compose UI's AndroidPath (Compose not served): the platform path and the matrix it is moved with.
package graphics

import android.graphics.Matrix
import android.graphics.Path

class PathShape(val path: Path) {
    val matrix = Matrix()
}
