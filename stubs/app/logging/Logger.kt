// Stand-in for LogRocket's internal logger (not served): messages go to the Android log under the logger's tag.
package app.logging

import android.util.Log

open class Logger(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun warn(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    fun error(message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
