// Stand-in for FirebaseApp's internal view (alias name platform.AppHandle): the app's name and options; ensureAlive fails once the app is deleted.
package platform

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

class AppHandle(private val app: FirebaseApp) {
    val name: String get() = app.name

    val options: FirebaseOptions get() = app.options

    fun ensureAlive() {
        // FirebaseApp's getters check that it is not deleted.
        app.name
    }
}
