// Stand-in for LogRocket's main-thread helper (not served): handlerRef caches the main-thread Handler once made.
package app.platform

import java.util.concurrent.atomic.AtomicReference

object MainThread {
    @JvmField
    val handlerRef = AtomicReference<Any?>()
}
