// Stand-in for Compose's TweenSpec (Compose not served): the animation spec passed to FloatAnimator.animateTo; holds its duration, easing and defaults mask.
package animation

class TweenAnimation(@JvmField val durationMillis: Int, @JvmField val easing: (Float) -> Float, @JvmField val defaults: Int)
