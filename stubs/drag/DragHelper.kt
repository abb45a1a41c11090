// Stand-in for AndroidX customview's ViewDragHelper (drag.DragHelper): the drag state.
package drag

class DragHelper {
    @JvmField var dragState = 0

    fun setDragState(state: Int) {
        dragState = state
    }
}
