/*
 * Walks from the Account tab to sign-in, then to the reset-password form, and submits an email
 * address. A known address must bring up the success dialog and put exactly one mail in the stub
 * server's outbox. An unknown address must show the server's own error text and send nothing.
 */
package com.telnovan.android.jobs27to36

import android.content.Context
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.forgotpass.ForgotPasswordFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.stubserver.CloudCode
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Job 29: "Reset password" on the sign-in screen. */
@RunWith(AppTestRunner::class)
class ForgotPasswordTest {

    @Before
    fun start() = StubServer.start(1337)

    @After
    fun stop() = StubServer.stop()

    /**
     * The user is logged out here, so the Account sign-in cell opens the sign-in screen, and its
     * reset link opens the form; the form is returned after OK is pressed.
     */
    private fun reset(email: String): ForgotPasswordFragment {
        val hub = openHub()
        hub.shown<AccountFragment>()!!.click(R.id.tvSignInOut)
        hub.shown<SignInFragment>()!!.click(R.id.tv_reset_password)
        val form = hub.shown<ForgotPasswordFragment>()!!
        form.requireView().findViewById<EditText>(R.id.etEmailForgot).setText(email)
        form.click(R.id.tvBtnOk)
        return form
    }

    @Test
    fun aKnownEmailGetsTheResetMailAndTheSuccessDialog() {
        // The success text is read from resources up front, so the wait can compare the dialog
        // against it.
        val success = ApplicationProvider.getApplicationContext<Context>().getString(R.string.forgot_password_success)
        reset("demo@telnovan.test")
        awaitUntil { latestDialogMessage() == success }
        // single() also fails the test unless exactly one mail was queued.
        assertEquals("demo@telnovan.test", CloudCode.OUTBOX.single()["to"])
    }

    @Test
    fun anUnknownEmailShowsTheServersError() {
        reset("nobody@telnovan.test")
        awaitUntil { latestDialogMessage() != null }
        // The dialog shows the server's error message word for word.
        assertEquals("No user found with email nobody@telnovan.test", latestDialogMessage())
        assertTrue(CloudCode.OUTBOX.isEmpty())
    }
}
