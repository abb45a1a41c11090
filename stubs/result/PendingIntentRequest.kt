// Stand-in for androidx.activity's IntentSenderRequest (its constructor is not public): the sender, fill-in intent and flags.
package result

import android.content.Intent
import android.content.IntentSender

class PendingIntentRequest(
    @JvmField val intentSender: IntentSender,
    @JvmField val fillInIntent: Intent?,
    @JvmField val flagsMask: Int,
    @JvmField val flagsValues: Int,
)
