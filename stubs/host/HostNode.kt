// Stand-in for a Compose node that is placed in a layout (Compose not served): its coordinates once placed.
package host

import layout.Coordinates

class HostNode {
    var placedCoordinates: Coordinates? = null

    fun coordinates(): Coordinates? = placedCoordinates
}
