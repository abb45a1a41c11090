// Stand-in for Compose's merged composer helpers (obfuscated name): the key-hash update, the updater wrap and the closing of a node's groups.
package animation

import runtime.Composer
import runtime.ComposerImpl

object ComposerCalls {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: ComposerImpl, value: Int, setter: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    // The updater is the composer itself; name is the parameter named when the value is missing.
    @JvmStatic
    fun wrapUpdater(value: Composer?, name: String, composer: Composer): Composer {
        if (value == null) throw NullPointerException(name)
        return composer
    }

    // Each flag tells whether the group it closes, innermost first, is a node.
    @JvmStatic
    fun endNodeGroups(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
        composer.endGroup(fourth)
    }
}
