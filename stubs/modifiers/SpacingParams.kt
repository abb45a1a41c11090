// Stand-in for Compose foundation's PaddingValuesModifier (Compose not served): its padding values.
package modifiers

class SpacingParams(val spacing: Any)
