// Stand-in for Compose ui's BuildDrawCacheParams (Compose not served): k gives the packed size.
package c0

interface CacheParams {
    fun k(): Long
}
