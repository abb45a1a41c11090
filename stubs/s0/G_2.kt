// Stand-in for Compose's MeasurePolicy (Compose not served): measures the children within packed constraints.
package s0

interface G_2 {
    fun measure_3p2s80s(scope: J_2, measurables: List<Any?>, constraints: Long): H_2
}
