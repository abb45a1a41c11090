// Stand-in for Compose foundation's WindowInsetsHolder (Compose not served): how many users share the view, and its attach listener.
package modifiers

import android.view.View

class ViewAttachTracker(val listener: View.OnAttachStateChangeListener) {
    var childCount = 0
}
