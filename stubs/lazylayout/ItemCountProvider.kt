// Stand-in for Compose foundation's LazyLayoutItemProvider (Compose not served): how many items the list has.
package lazylayout

interface ItemCountProvider {
    fun itemCount(): Int
}
