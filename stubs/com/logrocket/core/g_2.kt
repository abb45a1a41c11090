// Stand-in for LogRocket's recording core (obfuscated com.logrocket.core.g_2, not served): keeps the events handed to it in order; b is the session they belong to.
package com.logrocket.core

import java.util.concurrent.CopyOnWriteArrayList

class g_2(@JvmField val b: Session) {
    /** Each event as its kind followed by what was handed over with it. */
    @JvmField val events = CopyOnWriteArrayList<List<Any?>>()
    @JvmField var lastCaptureMillis = 0L

    fun a(kind: Int, builder: Any) {
        events.add(listOf(kind, builder))
    }

    fun f(kind: Int, payload: Any, extra: Any?, flag: Boolean, timestamp: Long) {
        events.add(listOf(kind, payload, extra, flag, timestamp))
    }

    fun g(captureMillis: Long) {
        lastCaptureMillis = captureMillis
    }

    /** m identifies the recording session. */
    class Session(@JvmField val m: Any?)
}
