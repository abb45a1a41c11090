package ui.compose

import animation.FloatAnimator
import animation.TweenAnimation
import interaction.AnimatedLayer

/**
 * Suspends until the animation ends; a non-FloatAnimator animator throws ClassCastException.
 */
suspend fun PaddingAnimated(
    animatedPadding: AnimatedLayer,
    targetPadding: Float,
    animationSpec: TweenAnimation
) {
    // Animate the padding to the target value.
    (animatedPadding.animator as FloatAnimator).animateTo(targetPadding, animationSpec)
}
