// Stand-in for Compose text's AndroidParagraphIntrinsics (obfuscated package; Compose not served): the paint the text is measured with.
package C0

import android.text.TextPaint

class ParagraphIntrinsics(val textPaint: TextPaint)
