// Stand-in for Compose UI's ComposeUiNode constructor and setters (obfuscated name): a node is a map of its properties, each setter writes one.
package node

object NodeSetters {
    @JvmField
    val factory: () -> Any? = { HashMap<String, Any?>() }

    @JvmStatic
    fun setter(name: String): (Any?, Any?) -> Unit = { node, value ->
        @Suppress("UNCHECKED_CAST")
        (node as MutableMap<String, Any?>)[name] = value
    }

    @JvmField
    val setMeasurePolicy = setter("measurePolicy")

    @JvmField
    val setLocals = setter("locals")

    @JvmField
    val setKeyHash = setter("keyHash")

    @JvmField
    val setModifier = setter("modifier")
}
