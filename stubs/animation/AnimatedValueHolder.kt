// Stand-in for Compose animation's Transition.TransitionAnimationState (Compose not served): the state of the animated value.
package animation

import runtime.StateReader

class AnimatedValueHolder<T>(val state: StateReader<T>)
