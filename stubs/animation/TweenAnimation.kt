// Stand-in for Compose's TweenSpec (Compose not served): the animation spec passed to FloatAnimator.animateTo; holds its duration, easing and defaults mask.
package animation

class TweenAnimation(durationMillis: Int, easing: (Float) -> Float, defaults: Int)
