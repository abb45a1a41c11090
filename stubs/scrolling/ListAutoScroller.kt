// Stand-in for AndroidX core's ListViewAutoScrollHelper (scrolling.ListAutoScroller): the list it scrolls, the view it watches and its flags.
package scrolling

import android.view.View
import android.widget.ListView

class ListAutoScroller(@JvmField val targetView: View, @JvmField val listView: ListView, @JvmField val scroller: ClampedScroller) {
    @JvmField var animating = false
    @JvmField var needsReset = false
    @JvmField var needsCancel = false

    fun shouldAnimate(): Boolean =
        scroller.targetVelocityY != 0f && listView.canScrollList(if (scroller.targetVelocityY > 0f) 1 else -1)
}
