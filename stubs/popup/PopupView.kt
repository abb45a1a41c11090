// Stand-in for Compose's PopupLayout (obfuscated name): the content size, known once measured; the position can be calculated from then on.
package popup

class PopupView {
    @JvmField
    var contentSize: Any? = null

    val canCalculatePosition: Boolean
        get() = contentSize != null
}
