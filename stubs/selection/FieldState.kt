// Stand-in for Compose's LegacyTextFieldState as the selection manager reads it (Compose not served): layout result, text and coordinates.
package selection

import layout.Coordinates
import runtime.StateCell

class FieldState(val textHolder: StateCell<Any?>) {
    var layout: LayoutResult? = null
    var coordinates: Coordinates? = null

    fun layoutResult(): LayoutResult? = layout
}
