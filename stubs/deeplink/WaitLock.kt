// Stand-in for Branch's ServerRequest.PROCESS_WAIT_LOCK (deeplink.WaitLock): what the request queue waits on.
package deeplink

enum class WaitLock {
    STRONG_MATCH_PENDING_WAIT_LOCK
}
