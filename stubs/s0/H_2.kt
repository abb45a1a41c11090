// Stand-in for Compose's MeasureResult (Compose not served): the layout size and the block that places the children.
package s0

class H_2(@JvmField val width: Int, @JvmField val height: Int, @JvmField val placement: Function1<Any?, Any?>)
