/*
 * Holds two optional function values and compares instances by both of them. A value is set to
 * null when its bit in defaults is set.
 */
package F

// Bits of defaults mark arguments that are left at their null default.
class c0_2(function: Function1<*, *>?, function1: Function1<*, *>?, defaults: Int) {
    /**
     * Bit 1 clears the first function and bit 4 clears the second. Bit 2 is never read.
     */
    @JvmField val a: Function1<*, *>? = if ((defaults and 1) != 0) null else function
    @JvmField val b: Function1<*, *>? = if ((defaults and 4) != 0) null else function1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is c0_2) {
            return false
        }
        return a == other.a && b == other.b
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash.
        val first = (a?.hashCode() ?: 0) * 961
        return (first + (b?.hashCode() ?: 0)) * 29791
    }
}
