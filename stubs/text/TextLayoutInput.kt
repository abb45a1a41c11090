// Stand-in for Compose UI's TextLayoutInput (Compose not served): the style and the overflow code the text was laid out with.
package text

import textstyle.TextStyle

class TextLayoutInput(val style: TextStyle, val overflow: Int)
