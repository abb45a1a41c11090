/*
 * Calls SmsBroadcastReceiver.onReceive directly with SMS Retriever intents and records what
 * reaches its listener. A success must pass the consent intent to the listener. A timeout must be
 * reported as a failure, and other status codes or unrelated actions must record nothing.
 */
package com.telnovan.android.ui.features.phoneverification

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmsBroadcastReceiverTest {

    /**
     * Collects either the intent given to onSuccess or "failure", in order, so one list checks
     * both count and kind.
     */
    private val results = mutableListOf<Any?>()
    private val receiver = SmsBroadcastReceiver().apply {
        listener = object : SmsBroadcastReceiver.SmsListener {
            override fun onSuccess(intent: Intent?) { results.add(intent) }
            override fun onFailure() { results.add("failure") }
        }
    }

    /**
     * Builds an SMS Retriever intent with the status and an optional consent intent, and hands it
     * straight to onReceive without sending a system broadcast.
     */
    private fun broadcast(statusCode: Int, consent: Intent? = null) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
        .apply { consent?.let { putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, it) } }
        .also { receiver.onReceive(ApplicationProvider.getApplicationContext(), it) }

    @Test
    fun consentIntentReachesTheListenerOnSuccess() {
        val consent = Intent("consent")
        broadcast(CommonStatusCodes.SUCCESS, consent)
        assertEquals(1, results.size)
        // The same consent intent is identified by its action.
        assertEquals("consent", (results[0] as Intent).action)
    }

    @Test
    fun timeoutIsAFailureAndOtherCodesAreDropped() {
        broadcast(CommonStatusCodes.TIMEOUT)
        broadcast(CommonStatusCodes.INTERNAL_ERROR)
        receiver.onReceive(ApplicationProvider.getApplicationContext(), Intent("other"))
        // Exactly one entry, from the timeout, must be recorded.
        assertEquals(listOf<Any?>("failure"), results)
    }
}
