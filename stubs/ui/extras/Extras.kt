// Stand-in for AndroidX lifecycle's CreationExtras (lifecycle 2.5, not served): typed entries kept in a map.
package ui.extras

abstract class Extras {
    val map: MutableMap<FragmentCallback<*>, Any?> = mutableMapOf()

    abstract operator fun <T : Any> get(key: FragmentCallback<T>): T?
}
