/*
 * Saves a SaveableEntry. If the registry has a value, every value queued in pendingValues is first
 * removed from it. It then returns the saved result, or null when that result is empty.
 */
package app.compose.lazy

import saveable.RegistryValue
import saveable.SaverScope

object StateSaverLambda : (SaverScope, SaveableEntry) -> Any? {
    override fun invoke(p0: SaverScope, p1: SaveableEntry): Any? {
        val mutableState = p1.registry.value as RegistryValue?
        if (mutableState != null) {
            val iterator = p1.pendingValues.iterator()
            while (iterator.hasNext()) {
                mutableState.removeState(iterator.next())
            }
        }
        return p1.saveable.save().let {
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        }
    }
}
