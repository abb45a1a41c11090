// Stand-in for Compose's IntSize value class (Compose not served): width and height packed, width in the upper 32.
package unit

class PackedSize(val packed: Long)
