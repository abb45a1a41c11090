// Stand-in for Compose runtime's mutableStateOf (Compose not served, obfuscated name): B makes a state holding the value under the given policy.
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
