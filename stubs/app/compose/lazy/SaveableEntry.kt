// Stand-in for Compose foundation's LazySaveableStateHolder (Compose not served): the wrapped holder, the keys composed before, and the registry.
package app.compose.lazy

import saveable.RestoreFilter
import saveable.SaveableRegistry

class SaveableEntry(val filter: RestoreFilter?, restored: Map<String, Any?>) {
    class Slot {
        var value: Any? = null
    }

    val registry = Slot()
    val pendingValues: MutableSet<Any?> = HashSet()
    val saveable = SaveableRegistry(restored)
}
