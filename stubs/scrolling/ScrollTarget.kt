// Stand-in for a Compose animatable scroll state (obfuscated name): the value moved to a target.
package scrolling

class ScrollTarget(var value: Float) {
    suspend fun animateTo(targetValue: Float, velocity: Float) {
        value = targetValue
    }
}
