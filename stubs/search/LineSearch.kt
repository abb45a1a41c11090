// Stand-in for Compose UI's findParagraphByIndex (Compose not served): binary search for the paragraph holding an index.
package search

import text.ParagraphInfo

object LineSearch {
    fun find(index: Int, lines: List<ParagraphInfo>): Int =
        lines.binarySearch { when { it.start > index -> 1; it.end <= index -> -1; else -> 0 } }
}
