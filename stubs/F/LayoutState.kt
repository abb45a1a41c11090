// Stand-in for a Compose layout state read by a lambda (obfuscated package; Compose not served): its current value.
package F

class LayoutState(var value: Any?) {
    fun currentValue(): Any? = value
}
