// Stand-in for a library's per-thread flag holder (util.ThreadFlagHolder).
package util

class ThreadFlagHolder {
    @JvmField val flag = ThreadLocal<Boolean>()
}
