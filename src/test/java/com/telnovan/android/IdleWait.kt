package com.telnovan.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Idles the main looper (its clock stands still) until [find] gives a value, while the app's work on other threads
 * (the server's calls, WorkManager) goes on: a thousand rounds of idle, look and 10 ms of sleep, ten seconds or more.
 * Fails with [failure]'s text. (jobs21to26's waitFor, which moves the clock on, is another wait.)
 */
internal fun <T : Any> awaitIdle(failure: () -> String, find: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        find()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError(failure())
}

/** [awaitIdle] until [done] holds; the failure shows [state], if given. */
internal fun awaitUntil(state: (() -> Any?)? = null, done: () -> Boolean) {
    awaitIdle({ "condition not reached" + (state?.let { ": ${it()}" } ?: "") }) { done().takeIf { it } }
}
