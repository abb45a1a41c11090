// Stand-in for Compose ui's PointerIcon values (Compose not served): the platform pointer type of each icon.
package editor

class EditorIcons(val type: Int) {
    companion object {
        @JvmField
        val DEFAULT = EditorIcons(android.view.PointerIcon.TYPE_DEFAULT)
    }
}
