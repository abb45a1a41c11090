// Stand-in for Compose ui's pointer hover icon node (Compose not served): whether it is active or suppressed, and its icon callback.
package pointer

import callbacks.DispatchCallback

class IconRequester(var active: Boolean, var suppressed: Boolean) {
    var onSetIcon: DispatchCallback? = null
}
