// Stand-in for Compose's TweenSpec (Compose not served): the animation spec passed to FloatAnimator.animateTo.
package animation

class TweenAnimation
