// Stand-in for Compose runtime's updateChangedFlags (obfuscated package; Compose not served): turns each "same" bit pair of the changed flags into "different".
package P

object ComposeFlags {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001
    private const val HIGH_BITS = LOW_BITS shl 1

    fun updateChangedFlags(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and (LOW_BITS or HIGH_BITS).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}
