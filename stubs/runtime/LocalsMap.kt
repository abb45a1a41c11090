// Stand-in for Compose runtime's CompositionLocalMap (obfuscated name): which locals have a value.
package runtime

interface LocalsMap {
    fun containsKey(key: CompositionLocal): Boolean
}
