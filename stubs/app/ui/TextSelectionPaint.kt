// Stand-in for a text library's selection painter merged into the app (its code is not served): refresh redraws the view it paints on.
package app.ui

import android.view.View

class TextSelectionPaint(private val view: View) {
    fun refresh() = view.invalidate()
}
