// Stand-in for Compose's Placeable.PlacementScope (Compose not served): place (f), placeRelative (c), placeWithLayer (g) at x, y, and place at a packed IntOffset (e).
package s0

open class U_2 {
    companion object {
        @JvmStatic
        fun f(scope: U_2, placeable: V_2, x: Int, y: Int) = placeable.placeAt(x, y)

        @JvmStatic
        fun c(scope: U_2, placeable: V_2, x: Int, y: Int) = f(scope, placeable, x, y)

        @JvmStatic
        fun g(scope: U_2, placeable: V_2, x: Int, y: Int) = f(scope, placeable, x, y)

        @JvmStatic
        fun e(scope: U_2, placeable: V_2, position: Long) = placeable.placeAt((position shr 32).toInt(), position.toInt())
    }
}
