// Stand-in for Compose ui's alignment-line visits around placement (Compose not served): before placing, each child's use is cleared; after, it is kept as the previous use.
package layoutnode

object AlignmentVisitors {
    @JvmField
    val BEFORE_PLACEMENT: (MeasureDelegate) -> Unit = { it.alignmentLinesUsed = false }

    @JvmField
    val AFTER_PLACEMENT: (MeasureDelegate) -> Unit = { it.previousAlignmentLinesUsed = it.alignmentLinesUsed }
}
