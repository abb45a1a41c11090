// Stand-in for Compose UI's MultiParagraph (Compose not served): its paragraphs, size, and whether it exceeded its line limit.
package text

class MultiParagraph(
    val paragraph: ParagraphIntrinsics,
    val lines: List<ParagraphInfo>,
    val width: Float,
    val minHeight: Float,
    val overflowed: Boolean,
)
