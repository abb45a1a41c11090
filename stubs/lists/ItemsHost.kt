// Stand-in for a Compose list holder (obfuscated name): the items it was handed.
package lists

class ItemsHost {
    @JvmField
    var items: Collection<*> = emptyList<Any?>()
}
