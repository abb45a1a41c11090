// Stand-in for Compose's Size helpers (Compose not served, obfuscated name): d gives the smaller side of a packed size.
package e0

object f_2 {
    @JvmStatic
    fun d(size: Long): Float = Math.min(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
