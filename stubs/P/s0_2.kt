// Stand-in for Compose runtime's MutableState (Compose not served, obfuscated name): a value read and written.
package P

interface s0_2 {
    fun getValue(): Any?

    fun setValue(value: Any?)
}
