// Stand-in for Compose runtime's composer helpers (obfuscated names): changed flags, the compound key hash and node updates.
package runtime

object ComposerUtils {
    // The flags pass as given: this composer keeps no static-argument bits to fold in.
    @JvmStatic
    fun changedFlags(flags: Int): Int = flags

    @JvmStatic
    fun currentKeyHash(composer: Composer): Int = (composer as ComposerImpl).compoundKeyHash

    // The value is set on the node on insertion or when it differs from the one remembered.
    @JvmStatic
    fun applyUpdate(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.changed(value)) composerImpl.apply(value, setter)
    }
}
