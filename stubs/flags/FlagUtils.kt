// Stand-in for a Compose value-class equality (here TextOverflow's; Compose not served): compares two values.
package flags

object FlagUtils {
    fun matches(value: Int, other: Int): Boolean = value == other
}
