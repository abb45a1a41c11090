// Stand-in for Compose's SaveableStateHolderImpl (Compose not served): the live holders by key and the saved states by key.
package saveable

class KeyedEffectStore {
    val map: MutableMap<Any?, EffectEntry> = HashMap()
    val pending: MutableMap<Any?, Any?> = HashMap()
}
