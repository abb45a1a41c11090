// Stand-in for Compose's Measurable (Compose not served): t measures it within packed constraints.
package s0

interface F_2 {
    fun t(constraints: Long): V_2
}
