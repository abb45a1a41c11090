// Stand-in for Compose runtime's ComposerImpl (obfuscated name): the keys of the open groups, the nodes made and the values remembered, each in the order the composition asks for them.
package runtime

class ComposerImpl(private val locals: LocalsMap) : Composer {
    private val groups = ArrayList<Any?>()
    private val nodes = ArrayList<Any?>()
    private val openNodes = ArrayList<Any?>()
    private val slots = ArrayList<Any?>()
    private var slot = 0
    private var node = 0

    val inserting: Boolean
        get() = slot >= slots.size

    val compoundKeyHash: Int
        get() = groups.hashCode()

    fun canSkip(): Boolean = !inserting

    // What the skipped group made and remembered stays as it is.
    fun skipToGroupEnd() {
    }

    fun startReplaceableGroup(key: Int) {
        groups.add(key)
    }

    fun startReusableGroup(key: Any?) {
        groups.add(key)
    }

    fun startNode() {
        groups.add(null)
    }

    fun endGroup(isNode: Boolean) {
        groups.removeAt(groups.size - 1)
        if (isNode) openNodes.removeAt(openNodes.size - 1)
    }

    fun endReusableGroup() = endGroup(false)

    fun createNode(factory: () -> Any?) {
        nodes.add(factory())
        useNode()
    }

    fun useNode() {
        openNodes.add(nodes[node++])
    }

    fun apply(value: Any?, setter: (Any?, Any?) -> Unit) = setter(openNodes.last(), value)

    fun rememberedValue(): Any? = if (inserting) ComposeDefaults.empty else slots[slot++]

    fun updateRememberedValue(value: Any?) {
        if (inserting) {
            slots.add(value)
            slot++
        } else {
            slots[slot - 1] = value
        }
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        return true
    }

    // The group's content is left out: nothing of it is made.
    fun deactivateToEndGroup(changed: Boolean) {
    }

    fun currentLocals(): LocalsMap = locals
}
