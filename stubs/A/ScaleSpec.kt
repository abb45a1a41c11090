// Stand-in for the Compose scroll holder whose state the scroll lambdas move (Compose not served): config is its list state.
package A

class ScaleSpec(@JvmField val config: ScaleConfig)
