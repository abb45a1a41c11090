// Stand-in for Compose ui's MeasureResult (Compose not served): places the children.
package layoutnode

fun interface PlacementResult {
    fun placeChildren()
}
