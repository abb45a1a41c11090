// Stand-in for Compose foundation's ScrollScope (Compose not served): scrolls by a delta and gives what was consumed.
package scroll

interface ScrollAnimatable {
    fun consume(delta: Float): Float
}
