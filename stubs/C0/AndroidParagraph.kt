// Stand-in for Compose text's AndroidParagraph (obfuscated package; Compose not served): its intrinsics and its text layout.
package C0

import D0.TextLayout

class AndroidParagraph(val paragraphIntrinsics: ParagraphIntrinsics, val layout: TextLayout)
