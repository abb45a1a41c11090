// Stand-in for Compose's text input service of a view (Compose not served): the view, the queued commands, the pending pass and the input method it drives.
package app.textinput

import android.view.View

class TextInputController(@JvmField val view: View, @JvmField val inputMethodManager: InputMethodHolder) {
    @JvmField var pendingRunnable: Runnable? = null
    @JvmField val commandQueue = CommandQueue()

    /** The commands in the order they were sent; content holds the first size of them. */
    class CommandQueue {
        @JvmField var content = arrayOfNulls<Any>(16)
        @JvmField var size = 0

        fun clear() {
            content.fill(null, 0, size)
            size = 0
        }
    }

    /** The input method manager (made lazily), the view it serves and the holder of the keyboard controller. */
    class InputMethodHolder(@JvmField val view: Any, @JvmField val immLazy: Any, @JvmField val keyboardHost: Any)
}
