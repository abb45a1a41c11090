// Stand-in for Compose foundation's LazyListState as the fragments call it (Compose not served): the first visible item, moved by jumpTo (scrollToItem); the source and scale a scale lambda reads.
package A

import kotlin.coroutines.Continuation

class ScaleConfig {
    var firstVisibleItemIndex = 0
    val source = ScaleSource(null)
    var scaleValue = 0

    fun scale(): Int = scaleValue

    companion object {
        @JvmStatic
        fun jumpTo(config: ScaleConfig, index: Int, continuation: Continuation<*>): Any? {
            config.firstVisibleItemIndex = index
            return Unit
        }
    }
}
