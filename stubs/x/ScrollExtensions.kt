// Stand-in for Compose foundation's ScrollExtensions.animateScrollBy (Compose not served): gives the amount as consumed (the list state keeps no scroll offset: nothing reads one).
package x

import A.ScaleConfig
import kotlin.coroutines.Continuation

object ScrollExtensions {
    @JvmStatic
    fun animateBy(config: ScaleConfig, amount: Float, continuation: Continuation<*>): Any? = amount
}
