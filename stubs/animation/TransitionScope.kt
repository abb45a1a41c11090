// Stand-in for Compose animation's Transition (Compose not served): its child transitions and animations.
package animation

class TransitionScope {
    val transitions: MutableList<TransitionScope> = ArrayList()
    val animations: MutableList<AnimatedValueHolder<*>> = ArrayList()
}
