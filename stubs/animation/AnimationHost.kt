// Stand-in for Compose animation's InfiniteTransition (Compose not served): the animations it runs.
package animation

class AnimationHost {
    val animations: MutableList<AnimationSpec> = ArrayList()
}
