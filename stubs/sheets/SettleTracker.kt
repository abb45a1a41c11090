// Stand-in for Material's BottomSheetBehavior.SettleRunnable state (sheets.SettleTracker): the behaviour, the state to settle to, and the reposting.
package sheets

import android.view.View

class SettleTracker(@JvmField val behavior: Any, private val view: View, private val task: Runnable) {
    @JvmField var isPending = false
    @JvmField var targetState = 0

    fun continueSettling(state: Int) {
        targetState = state
        if (!isPending) {
            view.postOnAnimation(task)
            isPending = true
        }
    }
}
