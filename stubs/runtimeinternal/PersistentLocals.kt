// Stand-in for Compose runtime's persistent CompositionLocal map (obfuscated name): the locals with their values; builder() gives a copy to add to.
package runtimeinternal

import runtime.CompositionLocal
import runtime.LocalsMap

class PersistentLocals(private val values: Map<CompositionLocal, Any?>) : LocalsMap {
    override fun containsKey(key: CompositionLocal): Boolean = key in values

    fun builder(): Builder = Builder(HashMap(values))

    class Builder(private val values: HashMap<CompositionLocal, Any?>) {
        fun put(key: CompositionLocal, value: Any?) {
            values[key] = value
        }

        fun build(): PersistentLocals = PersistentLocals(values)
    }

    companion object {
        @JvmField
        val empty = PersistentLocals(emptyMap())
    }
}
