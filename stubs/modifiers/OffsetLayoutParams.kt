// Stand-in for a Compose foundation offset node (Compose not served): offsets in dp and whether they follow the layout direction.
package modifiers

class OffsetLayoutParams(val startOffset: Float, val endOffset: Float, val rtlAware: Boolean)
