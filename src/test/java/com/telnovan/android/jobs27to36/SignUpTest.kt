/*
 * Opens sign-up from the sign-in screen, fills in email, password and names, and then varies the
 * height and address. A valid height in feet and inches must create a logged-in user with the
 * height stored in inches. Heights out of range in either unit, and an address without a domain,
 * must bring up the matching error dialog.
 */
package com.telnovan.android.jobs27to36

import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.android.ui.features.signup.SignUpFragment
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Job 28: sign up from "Create account" on the sign-in screen. */
@RunWith(AppTestRunner::class)
class SignUpTest {

    @Before
    fun start() = StubServer.start(1337)

    @After
    fun stop() = StubServer.stop()

    private fun signUpScreen(): SignUpFragment {
        val hub = openHub()
        hub.shown<AccountFragment>()!!.click(R.id.tvSignInOut)
        hub.shown<SignInFragment>()!!.click(R.id.tv_create_account)
        return hub.shown<SignUpFragment>()!!.apply {
            // The address is typed with capitals, and the check after sign-up expects it
            // lowercased as the username.
            text(R.id.et_email_address, "New.User@telnovan.test")
            text(R.id.et_password, "secret")
            text(R.id.et_first_name, "New")
            text(R.id.et_last_name, "User")
        }
    }

    /**
     * Sets the text of the EditText with the given id on the sign-up screen.
     */
    private fun SignUpFragment.text(id: Int, value: String) = requireView().findViewById<EditText>(id).setText(value)

    @Test
    fun aNewUserSignsUpAndIsLoggedIn() {
        val signUp = signUpScreen()
        // 5' 9" is 5 × 12 + 9 = 69 inches, the height_in value checked below.
        signUp.text(R.id.et_feet, "5' 9\"")
        signUp.click(R.id.tv_btn_sign_up)
        awaitUntil { User.current().isLoggedIn }
        assertEquals("new.user@telnovan.test", User.current().username)
        // The new user is looked up in the server's store by first name.
        assertEquals(69, (Store.get().find("_User", mapOf<String, Any>("firstName" to "New"), null, 1)[0]["height_in"] as Number).toInt())
    }

    @Test
    fun theHeightIsBoundedInBothUnits() {
        val signUp = signUpScreen()
        val valid = signUp.getString(R.string.valid_height_err_msg)
        // 7' 7" is 91 inches and must be refused on the first tab.
        signUp.text(R.id.et_feet, "7' 7\"")
        signUp.click(R.id.tv_btn_sign_up)
        assertEquals(valid, latestDialogMessage())
        // Tab index 1 switches the height to the other unit; there 229 and 137 must both be
        // refused.
        signUp.requireView().findViewById<TabLayout>(R.id.measurements_tab).getTabAt(1)!!.select()
        signUp.text(R.id.et_feet, "229")
        signUp.click(R.id.tv_btn_sign_up)
        assertEquals(valid, latestDialogMessage())
        signUp.text(R.id.et_feet, "137")
        signUp.click(R.id.tv_btn_sign_up)
        assertEquals(valid, latestDialogMessage())
        // None of the refused attempts may log anyone in.
        assertFalse(User.current().isLoggedIn)
    }

    @Test
    fun anAddressWithoutDomainIsRefused() {
        val signUp = signUpScreen()
        // "nobody" has no domain, and the error message repeats the typed address.
        signUp.text(R.id.et_email_address, "nobody")
        signUp.text(R.id.et_feet, "5' 9\"")
        signUp.click(R.id.tv_btn_sign_up)
        assertEquals(signUp.getString(R.string.register_parent_valid_email_error_message, "nobody"), latestDialogMessage())
    }
}
