// Stand-in for Compose's AndroidComposeView (platform.HostView): the last motion event and the replay of it as a simulated event.
package platform

import android.content.Context
import android.view.MotionEvent
import android.view.View

class HostView(context: Context) : View(context) {
    @JvmField var lastMotionEvent: MotionEvent? = null
    @JvmField var lastEventTime = 0L

    fun sendSimulatedEvent(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val simulated = MotionEvent.obtain(event.downTime, eventTime, action, event.x, event.y, event.metaState)
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) {
            dispatchGenericMotionEvent(simulated)
        } else {
            dispatchTouchEvent(simulated)
        }
        simulated.recycle()
    }
}
