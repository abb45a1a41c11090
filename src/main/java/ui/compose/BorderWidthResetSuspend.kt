/*
 * Suspends while the layer's animator, which must be a FloatAnimator, tweens its value back to
 * zero with the given spec.
 */
package ui.compose

import animation.FloatAnimator
import animation.TweenAnimation
import interaction.AnimatedLayer

suspend fun paddingReset(
    animatedPadding: AnimatedLayer,
    animationSpec: TweenAnimation
) {
    // Animate the padding back to 0.0f.
    (animatedPadding.animator as FloatAnimator).animateTo(0.0f, animationSpec)
}
