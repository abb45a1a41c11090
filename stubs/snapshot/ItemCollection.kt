// Stand-in for Compose runtime's SnapshotStateList (Compose not served): the items added.
package snapshot

import navigation.Item2

class ItemCollection {
    val items: MutableList<Item2> = ArrayList()

    fun add(item: Item2) = items.add(item)
}
