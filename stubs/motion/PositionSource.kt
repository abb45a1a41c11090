// Stand-in for the Compose state a position lambda reads (Compose not served): the current position.
package motion

class PositionSource(var position: Float) {
    fun current(): Float = position
}
