// Stand-in for androidx.activity's IntentSenderRequest (its constructor is not public): the sender, fill-in intent and flags.
package result

import android.content.Intent
import android.content.IntentSender

class PendingIntentRequest(
    intentSender: IntentSender,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int,
)
