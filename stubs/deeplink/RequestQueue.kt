// Stand-in for Branch's ServerRequestQueue (deeplink.RequestQueue): queued requests and the wait locks that hold them back.
package deeplink

class RequestQueue {
    @JvmField val locks = HashSet<WaitLock>()
    @JvmField val pending = ArrayDeque<Runnable>()

    fun unlock(lock: WaitLock) {
        locks.remove(lock)
    }
}
