// Stand-in for Compose foundation's OffsetPxNode (Compose not served): the offset computed from the density, and whether it follows the layout direction.
package modifiers

import layout.LayoutDensity

class AlignmentLayoutParams(val placementConstraints: (LayoutDensity) -> Any?, val rtlAware: Boolean)
