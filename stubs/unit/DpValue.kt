// Stand-in for Compose's Dp value class, boxed (Compose not served): value holds the dp amount.
package unit

data class DpValue(@JvmField val value: Float)
