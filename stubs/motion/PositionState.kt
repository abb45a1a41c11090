// Stand-in for a Compose animation state read by a position lambda (Compose not served): whether it runs, its base cell and raw offset.
package motion

import runtime.StateCell

class PositionState(val holder: StateCell<Any?>) {
    var running = false
    var offset = 0f

    fun isIdle(): Boolean = !running

    fun rawOffset(): Float = offset
}
