// Stand-in for Compose UI's Path() factory (Compose not served): an empty path.
package graphics

import android.graphics.Path

object PathFactory {
    fun create() = PathShape(Path())
}
