// Stand-in for Compose ui's MeasurePassDelegate (Compose not served): place order, usage, placed flag and alignment-line use of one node.
package layoutnode

class MeasureDelegate(val layoutDelegate: LayoutDelegate) {
    var previousPlaceOrder = Int.MAX_VALUE
    var placeOrder = Int.MAX_VALUE
    var usage = UsageKind.NotUsed
    var isPlaced = false
    var alignmentLinesUsed = false
    var previousAlignmentLinesUsed = false

    fun markNotPlaced() {
        isPlaced = false
    }

    fun visitAlignmentLines(visitor: (MeasureDelegate) -> Unit) {
        val children = layoutDelegate.node.u()
        for (index in 0 until children.size) {
            (children.content[index] as androidx.compose.ui.node.a_2).L.measureDelegate?.let(visitor)
        }
    }
}
