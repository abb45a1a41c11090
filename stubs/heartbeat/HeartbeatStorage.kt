// Stand-in for Firebase's HeartBeatInfoStorage (alias name heartbeat.HeartbeatStorage): the last day a heartbeat was sent, in shared preferences, and the days recorded.
package heartbeat

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HeartbeatStorage(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val dates = LinkedHashSet<String>()

    fun shouldSend(millis: Long): Boolean = preferences.getString("last-used-date", null) != formatDate(millis)

    fun formatDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    fun recordDate(date: String) {
        dates.add(date)
    }
}
