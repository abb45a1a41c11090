// Stand-in for Compose's Size helpers (Compose not served, obfuscated name): d gives the smaller side of a packed size.
package e0

import geometry.PackedPoint

object f_2 {
    @JvmStatic
    fun d(size: Long): Float = Math.min(PackedPoint.x(size), PackedPoint.y(size))
}
