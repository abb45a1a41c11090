// Stand-in for Compose UI's TextLayout (Compose not served): the platform layout and its top padding.
package text

import android.text.Layout

class TextLayout(val layout: Layout, val topOffset: Int)
