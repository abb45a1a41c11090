// Stand-in for Compose text's LayoutHelper (obfuscated package; Compose not served): the platform layout whose paragraphs it reads.
package D0

import android.text.Layout

class LayoutHelper(val layout: Layout)
