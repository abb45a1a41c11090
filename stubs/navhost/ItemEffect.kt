// Stand-in for the Compose NavHost/SaveableStateHolder effect results (Compose not served): holds what the effect undoes, and its kind.
package navhost

import snapshot.ItemCollection
import state.StateHolder

class ItemEffect(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) {
    constructor(collection: ItemCollection?, key: Any?, holder: StateHolder?) : this(collection, key, holder, 2)
}
