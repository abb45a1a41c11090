// Stand-in for a Compose scroll offset holder (obfuscated package; Compose not served): the scrollable node and its offset.
package F

import x.ScrollableNode

class OffsetHolder(val node: ScrollableNode, var offset: Float)
