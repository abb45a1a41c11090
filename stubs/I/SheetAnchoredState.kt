// Stand-in for a Compose material sheet state (obfuscated package; Compose not served): the value it was settled to.
package I

class SheetAnchoredState {
    var currentValue: SheetAnchorValue? = null

    fun settleTo(target: SheetAnchorValue): SheetAnchorValue {
        currentValue = target
        return target
    }

    companion object {
        @JvmStatic
        fun sheetControllerOf(state: SheetAnchoredState): SheetAnchoredState = state
    }
}
