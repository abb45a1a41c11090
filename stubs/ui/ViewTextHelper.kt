// Stand-in for a text-drawable scheduler's unschedule (merged library, obfuscated name): this stand-in schedules no drawables for a text view, so a detach has none to stop.
package ui

import android.widget.TextView

object ViewTextHelper {
    @JvmStatic
    fun onDetached(textView: TextView) {
    }
}
