package ui.extras

/**
 * An [MutableExtras] contains arbitrarily typed data indexed with an [FragmentCallback] key.
 * Unlike [EmptyExtras], entries can be added after creation.
 *
 * @see EmptyExtras
 */
class MutableExtras(
  initialExtras: Extras = EmptyExtras
) : Extras() {
    init {
        // Entries from initialExtras are copied in when this object is constructed.
        map.putAll(initialExtras.map)
    }

    /**
     * Returns the data associated with the [key], or `null` if no element is associated with the
     * key.
     */
    override operator fun <T : Any> get(key: FragmentCallback<T>): T? {
        val value = map[key]
        // The cast is unchecked; set ties each value to its key's type parameter, so the cast
        // matches.
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    /**
     * Associates data with the [FragmentCallback] key.
     *
     * @param key the [FragmentCallback] key to associate the data with
     * @param value the value to associate with the [FragmentCallback] key
     */
    operator fun <T> set(key: FragmentCallback<T>, value: T) {
        // Any existing entry for the same key is replaced.
        map[key] = value
    }
}
