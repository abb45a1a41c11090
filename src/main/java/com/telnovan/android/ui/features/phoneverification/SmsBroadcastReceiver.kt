/*
 * Turns SMS Retriever broadcasts into calls on a single SmsListener. A SUCCESS status hands over
 * the consent Intent taken from the extras, and a TIMEOUT status calls onFailure. Broadcasts with
 * any other action, no status extra or another status code are ignored. A broadcast that arrives
 * before listener is set is dropped.
 */
package com.telnovan.android.ui.features.phoneverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

open class SmsBroadcastReceiver : BroadcastReceiver() {
    var listener: SmsListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {


        if (intent?.action == SMS_RETRIEVED_ACTION) {
            if (intent.hasExtra(SMS_RETRIEVE_STATUS)) {

                val extras =
                    intent.extras
                // The non-null assertion holds because hasExtra has just returned true, so extras
                // exist.
                val status = extras!!.get(SMS_RETRIEVE_STATUS) as Status

                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Read as a nullable Parcelable; the listener receives null if the extra
                        // is missing.
                        val messageIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        listener?.onSuccess(messageIntent)

                    }

                    CommonStatusCodes.TIMEOUT -> listener?.onFailure()
                }
            }

        }
    }

    interface SmsListener {
        fun onSuccess(intent: Intent?)

        fun onFailure()
    }

    companion object {
        private const val SMS_RETRIEVED_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
        /**
         * These keys match the well-known SmsRetriever action and status-extra strings.
         */
        private const val SMS_RETRIEVE_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
        private const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    }
}
