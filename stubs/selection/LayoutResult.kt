// Stand-in for Compose's TextLayoutResultProxy (Compose not served): the text layout and the inner text field's coordinates.
package selection

import layout.Coordinates

class LayoutResult(val layout: LineLayout, var innerCoordinates: Coordinates?)
