// Stand-in for a lazily created instance slot of a merged library (obfuscated): the instance once made, and the factory that makes it from the settings.
package cache

import config.Settings

class LazySlot(private val factory: (Settings) -> Any?) {
    var instance: Any? = null

    fun create(settings: Settings): Any? = factory(settings)
}
