// Stand-in for Compose foundation's CrossAxisAlignment (Compose not served): the cross-axis position of a child in the free space.
package alignment

import layout.Placeable
import unit.LayoutDirection

interface Arrangement {
    fun arrange(size: Int, layoutDirection: LayoutDirection, placeable: Placeable): Int
}
