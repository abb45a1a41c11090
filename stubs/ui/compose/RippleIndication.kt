// Stand-in for Compose material's ripple Indication (Compose not served): holds whether it is bounded, its radius and the colour state.
package ui.compose

import runtime.ValueState

class RippleIndication(@JvmField val bounded: Boolean, @JvmField val radius: Float, @JvmField val color: ValueState)
