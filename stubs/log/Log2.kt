// Stand-in for AppsFlyer's AFLogger debug log (not served): writes the message to the Android log.
package log

import android.util.Log

object Log2 {
    @JvmStatic
    fun log(message: String) {
        Log.d("AppsFlyer", message)
    }
}
