// Stand-in for Compose animation's Transition.DeferredAnimation data (Compose not served): the animation it set up.
package animation

class DeferredAnimationData(val animation: AnimatedValueHolder<*>)
