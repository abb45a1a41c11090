// Stand-in for Crashlytics' MiddleOutStrategy (obfuscated k4.e_2): keeps the first and last frames of a trace longer than the limit.
package k4

class e_2(private val trimmedSize: Int = 1024) : S4.a_2 {
    override fun m(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= trimmedSize) return stackTrace
        val back = trimmedSize / 2
        return stackTrace.copyOfRange(0, trimmedSize - back) + stackTrace.copyOfRange(stackTrace.size - back, stackTrace.size)
    }
}
