// Stand-in for Compose foundation's LazySaveableStateHolder (Compose not served): the wrapped holder, the keys composed before, and the registry.
package app.compose.lazy

import runtime.ValueState
import saveable.RestoreFilter
import saveable.SaveableRegistry

class SaveableEntry(val filter: RestoreFilter?, restored: Map<String, Any?>) {
    val registry = ValueState(null)
    val pendingValues: MutableSet<Any?> = HashSet()
    val saveable = SaveableRegistry(restored)
}
