// Stand-in for Compose's SaveableStateRegistry.canBeSaved (Compose not served): whether a value may be saved.
package saveable

interface RestoreFilter {
    fun matches(value: Any?): Boolean
}
