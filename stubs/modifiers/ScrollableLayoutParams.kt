// Stand-in for Compose foundation's OffsetNode (Compose not served): offsets in dp and whether they follow the layout direction.
package modifiers

class ScrollableLayoutParams(val mainAxisOffset: Float, val crossAxisOffset: Float, val rtlAware: Boolean)
