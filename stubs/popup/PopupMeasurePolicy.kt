// Stand-in for Compose's popup measure policy (obfuscated name): the one instance set on the popup's node.
package popup

class PopupMeasurePolicy private constructor() {
    companion object {
        @JvmField
        val instance = PopupMeasurePolicy()
    }
}
