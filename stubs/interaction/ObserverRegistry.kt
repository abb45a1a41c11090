// Stand-in for Compose foundation's MutableInteractionSource (Compose not served): the live interactions; an ending one removes what it wraps.
package interaction

class ObserverRegistry : Registrar {
    val observed: MutableList<Observed> = ArrayList()

    fun remove(wrapper: ObservedWrapper) = observed.remove(wrapper.value)
}
