// Stand-in for a Compose node that holds the current density (Compose not served).
package drag

import unit.Scale

class ScaleHolder(var scale: Scale)
