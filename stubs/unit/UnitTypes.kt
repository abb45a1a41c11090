// Stand-in for Compose's TextUnitType equality (Compose not served): compares two unit type values.
package unit

object UnitTypes {
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
