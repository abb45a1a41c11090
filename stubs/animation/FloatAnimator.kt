// Stand-in for Compose's Animatable<Float, AnimationVector1D> (Compose not served): a float value moved to a target.
package animation

class FloatAnimator(var value: Float) {
    suspend fun animateTo(targetValue: Float, animationSpec: TweenAnimation) {
        value = targetValue
    }
}
