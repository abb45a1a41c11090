// Stand-in for Branch's session controller (deeplink.SessionController): runs the queued requests while no wait lock holds them.
package deeplink

class SessionController {
    @JvmField val requestQueue = RequestQueue()

    fun processQueue() {
        while (requestQueue.locks.isEmpty()) {
            (requestQueue.pending.removeFirstOrNull() ?: return).run()
        }
    }
}
