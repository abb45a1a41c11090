// Stand-in for the Compose spec a position lambda reads (Compose not served): its animation state.
package motion

class PositionSpec(val state: PositionState)
