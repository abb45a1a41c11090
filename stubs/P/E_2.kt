// Stand-in for a Compose runtime mutableStateOf (Compose not served, obfuscated name): B makes a state that holds the value.
package P

object E_2 {
    @JvmStatic
    fun B(value: Any?, policy: l0_2): s0_2 = object : s0_2 {
        private var current = value

        override fun getValue(): Any? = current

        override fun setValue(value: Any?) {
            current = value
        }
    }
}
