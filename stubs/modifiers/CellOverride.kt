// Stand-in for Compose foundation's RowColumnParentData (Compose not served): a child's own cross-axis alignment, if any.
package modifiers

import alignment.Arrangement

class CellOverride(val arrangement: Arrangement?)
