// Stand-in for Compose material's AnchoredDraggableState (Compose not served): its offset animator, anchors and current and pending targets.
package drag

import runtime.StateCell

class AnchorState(val animator: OffsetAnimator, private val anchorPositions: Map<Any?, Float>) {
    val pendingTarget = StateCell<Any?>(null)
    val currentTarget = StateCell<Any?>(null)

    fun anchors(): Map<Any?, Float> = anchorPositions
}
