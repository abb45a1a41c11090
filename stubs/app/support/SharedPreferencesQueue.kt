// Stand-in for Firebase messaging's SharedPreferencesQueue (firebase-messaging is not on the build): the queued items, the preferences and key they are saved under, and the separator between them.
package app.support

import android.content.SharedPreferences
import java.util.ArrayDeque

class SharedPreferencesQueue(
    @JvmField val preferences: SharedPreferences,
    @JvmField val queueKey: String,
    @JvmField val itemSeparator: String,
) {
    @JvmField val queue = ArrayDeque<String>()
}
