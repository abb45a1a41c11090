// Stand-in for Compose's MeasureScope (Compose not served): k0 is layout$default, a result of the given size and placement block.
package s0

open class J_2 {
    companion object {
        @JvmStatic
        fun k0(scope: J_2, width: Int, height: Int, placement: Function1<Any?, Any?>) = H_2(width, height, placement)
    }
}
