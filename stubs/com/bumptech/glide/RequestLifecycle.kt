// Stand-in for Glide's Lifecycle as R8 renamed it (com.bumptech.glide.RequestLifecycle): g adds a listener.
package com.bumptech.glide

class RequestLifecycle {
    @JvmField val listeners = LinkedHashSet<Any>()

    fun g(listener: Any) {
        listeners.add(listener)
    }
}
