// Stand-in for Compose material's ModalBottomSheetValue (Compose not served, obfuscated name).
package I

enum class l1_2 {
    Hidden,
    Expanded,
    HalfExpanded,
}
