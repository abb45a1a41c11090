// Stand-in for Compose material's anchored offset animation (Compose not served): the offset, moved at once by jumpTo.
package drag

class OffsetAnimator {
    var offset = 0f

    companion object {
        @JvmStatic
        fun jumpTo(animator: OffsetAnimator, target: Float) {
            animator.offset = target
        }
    }
}
