// Stand-in for Compose UI's ParagraphInfo (Compose not served): one paragraph of a multi-paragraph text, its index range and top.
package text

class ParagraphInfo(val paragraph: Paragraph, val start: Int, val end: Int, val top: Float) {
    fun toLocalIndex(index: Int): Int = index.coerceIn(start, end) - start
}
