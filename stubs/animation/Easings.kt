// Stand-in for Compose's Easing constants (Compose not served): linear gives the fraction unchanged.
package animation

object Easings {
    @JvmField
    val linear: (Float) -> Float = { it }
}
