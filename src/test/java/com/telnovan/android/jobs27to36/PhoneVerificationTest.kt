/*
 * Takes the signed-in seed user from Account to Settings and onto the phone-number screen, then
 * submits a number with consent ticked. It waits for the code screen and reads the code from the
 * last SMS in the stub server's outbox. The tests then enter the right code or a wrong one, or
 * fill the code in through the SMS consent broadcast and its activity result.
 */
package com.telnovan.android.jobs27to36

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.account.AccountSettingsFragment
import com.telnovan.android.ui.features.phoneverification.PhoneVerificationCodeFragment
import com.telnovan.android.ui.features.phoneverification.PhoneVerificationFragment
import com.telnovan.stubserver.CloudCode
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 30: Account, Settings, "Set phone number": the number with consent, the code sent by SMS, then checked. */
@RunWith(AppTestRunner::class)
class PhoneVerificationTest {

    @Before
    fun start() {
        StubServer.start(1337)
        // Signing in is needed because the Account sign-in cell then leads to Settings, where the
        // phone entry lives.
        signIn()
    }

    @After
    fun stop() = StubServer.stop()

    /**
     * The hub is kept in a field so the consent test can read the activities it started.
     */
    private lateinit var hub: ShopListChildActivity

    private fun codeScreen(): PhoneVerificationCodeFragment {
        hub = openHub()
        hub.shown<AccountFragment>()!!.click(R.id.tvSignInOut)
        val settings = hub.shown<AccountSettingsFragment>()!!
        assertTrue(settings.requireView().findViewById<View>(R.id.tv_set_phone_number).isShown) // its flag is on as shipped
        settings.click(R.id.tv_set_phone_number)
        val phone = hub.shown<PhoneVerificationFragment>()!!
        // The number is typed with spaces and the consent box is ticked before Finish is pressed.
        phone.requireView().findViewById<EditText>(R.id.et_phone_number).setText("+1 650 253 0000")
        phone.requireView().findViewById<CheckBox>(R.id.checkbox).isChecked = true
        phone.click(R.id.tv_btn_Finish)
        // Sending the code is not finished when the click returns, so the test waits until the
        // code screen is shown.
        awaitUntil { hub.shown<PhoneVerificationCodeFragment>() != null }
        return hub.shown()!!
    }

    /**
     * Takes the first run of four digits from the last outbox message; for example, a text "code
     * 4821" gives "4821".
     */
    private fun sentCode(): String = Regex("\\d{4}").find(CloudCode.OUTBOX.last()["text"]!!)!!.value

    private fun PhoneVerificationCodeFragment.enter(code: String) {
        requireView().findViewById<EditText>(R.id.etCode).setText(code)
        click(R.id.tv_btn_finish)
    }

    @Test
    fun theRightCodeVerifiesTheNumber() {
        val code = codeScreen()
        // The number reaches the server with its spaces removed, so "+1 650 253 0000" becomes
        // "+16502530000".
        assertEquals("+16502530000", CloudCode.OUTBOX.last()["to"])
        code.enter(sentCode())
        awaitUntil { demoUser()["phoneNumberVerified"] == true }
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Phone number verified successfully." }
    }

    @Test
    fun aWrongCodeLeavesTheNumberUnverified() {
        val code = codeScreen()
        // The entered code always differs from the sent one: "1111" if the sent code is "0000",
        // otherwise "0000".
        code.enter(if (sentCode() == "0000") "1111" else "0000")
        awaitUntil { latestDialogMessage() != null }
        assertEquals("Incorrect verification code!", latestDialogMessage())
        assertNotEquals("Phone number verified successfully.", ShadowToast.getTextOfLatestToast())
        // The stored flag must still be false.
        assertEquals(false, demoUser()["phoneNumberVerified"])
    }

    @Test
    fun theSmsConsentPathFillsInTheCode() {
        val code = codeScreen()
        // The consent intent only needs an action; its only role is to come back as the started
        // activity.
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // This broadcasts an SMS Retriever success that carries the consent intent, as the Play
        // services API would deliver it.
        ApplicationProvider.getApplicationContext<android.app.Application>().sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // Idling the main looper lets the registered receiver handle the broadcast.
        shadowOf(Looper.getMainLooper()).idle()
        // The app must have started the consent intent for a result.
        val started = shadowOf(hub).nextStartedActivityForResult
        assertNotNull(started)
        // The result hands back the full SMS text, as the consent screen would, and the app must
        // pull the code out of it.
        shadowOf(hub).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, CloudCode.OUTBOX.last()["text"]))
        assertEquals(sentCode(), code.requireView().findViewById<EditText>(R.id.etCode).text.toString())
    }
}
