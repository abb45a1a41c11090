// Stand-in for Compose ui's CacheDrawScope (Compose not served, obfuscated name): a gives the cache parameters, a(block) sets the draw-behind block.
package c0

interface c_2 {
    val a: CacheParams

    fun a(block: Function1<Any?, Any?>): Any?
}
