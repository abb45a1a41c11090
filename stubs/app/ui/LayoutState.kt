// Stand-in for Compose foundation's TextFieldState (Compose not served): the last layout result, null until laid out, and the selection paint.
package app.ui

import android.graphics.Paint
import text.LayoutResultProxy

class LayoutState(val selectionPaint: Paint) {
    var result: LayoutResultProxy? = null

    fun layoutResult() = result
}
