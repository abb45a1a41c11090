// Stand-in for Compose runtime's updateChangedFlags (obfuscated package; Compose not served): the flags as runtime.ComposerUtils.changedFlags gives them (this composer keeps no static-argument bits).
package P

object ComposeFlags {
    fun updateChangedFlags(flags: Int): Int = runtime.ComposerUtils.changedFlags(flags)
}
