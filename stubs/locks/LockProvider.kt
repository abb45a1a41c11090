// Stand-in for Firebase's UserAgentPublisher (alias name locks.LockProvider): the user-agent header value.
package locks

interface LockProvider {
    fun userAgent(): String
}
