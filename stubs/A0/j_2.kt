// Stand-in for Compose ui's SemanticsConfiguration (Compose not served, obfuscated name): m sets a property.
package A0

interface j_2 : y_2 {
    fun m(key: x_2, value: Any?)
}
