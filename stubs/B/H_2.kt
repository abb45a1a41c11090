// Stand-in for Compose graphics' DrawTransform (Compose not served, obfuscated name): v translates; d gives the draw context.
package B

interface H_2 {
    val d: Any?

    fun v(dx: Float, dy: Float)
}
