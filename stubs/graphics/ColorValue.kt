// Stand-in for Compose's Color value class, boxed (Compose not served): value holds the packed colour; UNSPECIFIED is Color.Unspecified.
package graphics

class ColorValue(@JvmField val value: Long) {
    companion object {
        const val UNSPECIFIED: Long = ColorSpec.Unset
    }
}
