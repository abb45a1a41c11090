// Stand-in for Compose ui's NodeCoordinator (Compose not served): its measure result.
package layoutnode

class Coordinator(var result: PlacementResult) {
    fun measureResult(): PlacementResult = result
}
