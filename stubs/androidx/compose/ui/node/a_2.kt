// Stand-in for Compose ui's LayoutNode (obfuscated name; Compose not served): its layout delegate and children.
package androidx.compose.ui.node

import collection.NodeVector
import layoutnode.LayoutDelegate

class a_2 {
    @JvmField
    val L = LayoutDelegate(this)
    val children = NodeVector(arrayOfNulls(16), 0)

    fun u(): NodeVector = children
}
