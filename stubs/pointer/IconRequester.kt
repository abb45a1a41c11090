// Stand-in for Compose ui's pointer hover icon node (Compose not served): whether it is active or suppressed, its current icon, and its icon callback.
package pointer

import callbacks.DispatchCallback
import editor.EditorIcons

class IconRequester(var active: Boolean, var suppressed: Boolean) {
    var icon: EditorIcons = EditorIcons.DEFAULT
    var onSetIcon: DispatchCallback? = null
}
