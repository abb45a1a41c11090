// Stand-in for Compose's SaveableStateHolder (Compose not served): drops the saved state of a key.
package saveable

interface RegistryValue {
    fun removeState(key: Any?)
}
