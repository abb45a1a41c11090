// Stand-in for a Compose popup lambda class (obfuscated merge); kind picks the body, and the one called (1) records the content size on the popup.
package popup

class PopupPositionCallback(@JvmField val popup: PopupView, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(size: Any?) {
        popup.contentSize = size
    }
}
