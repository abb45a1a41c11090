// Stand-in for a Firebase messaging reference cleaner (obfuscated com.google.firebase.messaging.p): c = the queue, d runs a collected reference's cleanup.
package com.google.firebase.messaging

import java.lang.ref.ReferenceQueue
import refs.TrackedReference

class p {
    @JvmField val c = ReferenceQueue<Any>()

    fun d(reference: TrackedReference) {
        reference.cleanup.run()
    }
}
