// Stand-in for LogRocket's internal Logger (alias name logging.Logger): writes to the Android log under its tag.
package logging

import android.util.Log

class Logger(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
