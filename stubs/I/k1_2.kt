// Stand-in for Compose material's ModalBottomSheetState (Compose not served, obfuscated name): a says whether half expansion is skipped, b gives the swipeable state.
package I

interface k1_2 {
    val a: Boolean
    val b: s_2
}
