// Stand-in for Compose UI's Placeable.PlacementScope (Compose not served): places children; relative placement mirrors x when the parent is right-to-left.
package layout

import unit.LayoutDirection

class PlaceableScope(val parentWidth: Int, val parentLayoutDirection: LayoutDirection) {
    companion object {
        fun place(scope: PlaceableScope, placeable: Placeable, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }

        fun placeRelative(scope: PlaceableScope, placeable: Placeable, x: Int, y: Int) =
            place(scope, placeable, if (scope.parentLayoutDirection == LayoutDirection.Ltr) x else scope.parentWidth - placeable.width - x, y)

        fun placeWithLayer(scope: PlaceableScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) =
            place(scope, placeable, x, y)

        fun placeRelativeWithLayer(scope: PlaceableScope, placeable: Placeable, x: Int, y: Int) =
            placeRelative(scope, placeable, x, y)
    }
}
