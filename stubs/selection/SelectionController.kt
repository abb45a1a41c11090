// Stand-in for Compose's TextFieldSelectionManager (Compose not served): the field value, offset mapping, field state and drag state.
package selection

import input.EditValue
import input.OffsetMapping
import runtime.StateCell

class SelectionController(var current: EditValue, val offsetMapping: OffsetMapping, var state: FieldState?) {
    val draggingHandle = StateCell<Any?>(null)
    val dragPosition = StateCell<Any?>(null)

    fun value(): EditValue = current
}
