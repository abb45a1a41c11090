// Stand-in for Compose text's TextLayout (obfuscated package; Compose not served): the platform layout and its text.
package D0

import android.text.Layout

class TextLayout(val layout: Layout) {
    val text: CharSequence
        get() = layout.text
}
