// Stand-in for Compose foundation's RowColumnMeasurementHelper (Compose not served): the children, their placeables, orientation and cross-axis alignment.
package rowcolumn

import alignment.Arrangement
import layout.Measurable
import layout.Placeable
import modifiers.Orientation

class RowColumnHelper(
    val orientation: Orientation,
    val crossAxisAlignment: Arrangement,
    val measurables: List<Measurable>,
    val placeables: Array<Placeable?>,
) {
    fun crossAxisSize(placeable: Placeable) = if (orientation == Orientation.Horizontal) placeable.height else placeable.width
}
