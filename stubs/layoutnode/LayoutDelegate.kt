// Stand-in for Compose ui's LayoutNodeLayoutDelegate (Compose not served): its node, measure delegate and the next child's place order.
package layoutnode

import androidx.compose.ui.node.a_2

class LayoutDelegate(val node: a_2) {
    var measureDelegate: MeasureDelegate? = null
    var nextChildIndex = 0
}
