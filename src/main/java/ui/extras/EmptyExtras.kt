package ui.extras

/**
 * An empty extras object that contains no entries.
 */
object EmptyExtras : Extras() {
    /**
     * Return null when accessed.
     */
    override operator fun <T : Any> get(key: FragmentCallback<T>): T? = null
}
