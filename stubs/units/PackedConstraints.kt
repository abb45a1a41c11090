// Stand-in for Compose's Constraints value class (obfuscated name): the constraints packed in a Long.
package units

class PackedConstraints(@JvmField val packed: Long)
