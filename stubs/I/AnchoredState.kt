// Stand-in for a Compose material anchored state (obfuscated package; Compose not served): the value it was moved to.
package I

class AnchoredState {
    var currentValue: AnchorValue? = null

    fun moveTo(target: AnchorValue): AnchorValue {
        currentValue = target
        return target
    }

    companion object {
        @JvmStatic
        fun controllerOf(state: AnchoredState): AnchoredState = state
    }
}
