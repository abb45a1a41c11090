// Stand-in for Compose's SaveableStateRegistry (Compose not served): the values restored into it, given back on save.
package saveable

class SaveableRegistry(restored: Map<String, Any?>) {
    private val values = HashMap(restored)

    fun save(): Map<String, Any?> = HashMap(values)
}
