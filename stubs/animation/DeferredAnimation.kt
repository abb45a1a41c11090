// Stand-in for Compose animation's Transition.DeferredAnimation (Compose not served): the state of its data, null until set up.
package animation

import runtime.MutableState

class DeferredAnimation(val data: MutableState<DeferredAnimationData?>)
