/*
 * Turns incoming push broadcasts that carry an "mp_message" extra into a system notification that
 * opens ShopListChildActivity when tapped. onReceive filters on the action, and
 * handleNotificationIntent pulls out the text and makes sure the channel exists before
 * buildNotification assembles the notification. Every message is posted with id 0, so a new
 * message replaces the one already shown rather than stacking.
 */
package com.telnovan.android.ui.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.telnovan.android.R
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat

class TelnoVanReceiver : BroadcastReceiver() {
    /**
     * Timings in milliseconds: wait 0, vibrate 500, pause 500, vibrate 200.
     */
    private val vibratePattern: LongArray = longArrayOf(0, 500, 500, 200)
    private val ledOnMs = 1000
    private val ledOffMs = 4000
    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * stay equal or Android 8+ will not show it.
     */
    private var channelId = "CHANNEL_ID"

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildNotification(context: Context, message: String?): Notification {
        val appIntent = Intent(context, ShopListChildActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification,
        // and FLAG_IMMUTABLE meets the Android 12+ rule that a mutability flag be given.
        val pendingAppIntent = PendingIntent.getActivity(
            context, 0, appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationColor = context.resources.getColor(R.color.purple_200, null)
        val mBuilder = NotificationCompat.Builder(context, channelId)

        mBuilder.setSmallIcon(R.drawable.ic_orange_logo_01)
        mBuilder.setTicker(message)
        mBuilder.setContentTitle("TelnoVan")
        mBuilder.setContentText(message)
        mBuilder.setContentIntent(pendingAppIntent)
        val style = BigTextStyle()
        style.bigText(message)
        mBuilder.setStyle(style);
        mBuilder.setDefaults(Notification.DEFAULT_ALL)

        // Vibration and LED blink settings
        mBuilder.setVibrate(vibratePattern)
        // Android applies the LED color and times only when FLAG_SHOW_LIGHTS is set, which
        // setLights does.
        mBuilder.setLights(notificationColor, ledOnMs, ledOffMs)
        val result = mBuilder.build()
        // Auto-cancel removes the notification once the user taps it.
        result.flags = result.flags or Notification.FLAG_AUTO_CANCEL
        return result
    }

    private fun handleNotificationIntent(context: Context, intent: Intent?) {
        // Returns without notifying when the intent, its extras or the string message is missing.
        if (intent == null) {
            return
        }
        val extras = intent.extras
        if (extras == null) {
            return
        }
        val msg = extras.getString("mp_message")
        if (msg == null) {
            return
        }
        val mNotifyMgr = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android 8 and later show a notification only on a channel the app has created.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("TelnoVan").build())
        // Creating a channel that already exists does not recreate it, so doing this on every
        // message is harmless.
        val notification = buildNotification(context, msg)
        // The fixed id 0 means each new message overwrites the previous notification.
        mNotifyMgr.notify(0, notification)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Only the push RECEIVE action is handled, and any other broadcast is ignored.
        if ("com.google.android.c2dm.intent.RECEIVE" == action) {
            handleNotificationIntent(context, intent)
        }
    }
}
