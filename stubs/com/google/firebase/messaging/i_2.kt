// Stand-in for Firebase messaging's activity lifecycle callbacks (obfuscated com.google.firebase.messaging.i_2; firebase-messaging not on the build): a logs that a notification's intent opened the app.
package com.google.firebase.messaging

import android.content.Intent
import android.util.Log

class i_2 {
    companion object {
        @JvmStatic
        fun a(intent: Intent) {
            Log.d("FirebaseMessaging", "Notification opened: " + intent.action)
        }
    }
}
