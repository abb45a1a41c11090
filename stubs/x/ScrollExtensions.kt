// Stand-in for Compose foundation's ScrollExtensions.animateScrollBy (Compose not served): scrolls the list state by an amount and gives the amount consumed.
package x

import A.ScaleConfig
import kotlin.coroutines.Continuation

object ScrollExtensions {
    @JvmStatic
    fun animateBy(config: ScaleConfig, amount: Float, continuation: Continuation<*>): Any? {
        config.scrollOffset += amount
        return amount
    }
}
