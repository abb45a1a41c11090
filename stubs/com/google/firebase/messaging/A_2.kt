// Stand-in for Firebase messaging's service bind request (obfuscated com.google.firebase.messaging.A_2; firebase-messaging not on the build): a, the intent to deliver, and b, the task finished once it is handled.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class A_2(@JvmField val a: Intent) {
    @JvmField val b = TaskCompletionSource<Void?>()
}
