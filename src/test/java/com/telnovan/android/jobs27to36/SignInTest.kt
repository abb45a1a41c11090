/*
 * Signs in through the Account tab's sign-in screen by typing an email and password and pressing
 * login. An optional guest step runs on the fresh hub before the screen is opened. The right
 * password must log the seed user in and close the screen. A guest cart must be merged into the
 * account, a wrong password must show the server's error, and an empty password must be refused at
 * once.
 */
package com.telnovan.android.jobs27to36

import android.widget.EditText
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.android.util.MTExperiment
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Job 27: sign in from the Account tab's "Sign in" cell. */
@RunWith(AppTestRunner::class)
class SignInTest {

    @Before
    fun start() = StubServer.start(1337)

    @After
    fun stop() = StubServer.stop()

    /**
     * The hub is a field so the wait condition in the first test can see which fragments are
     * shown.
     */
    private lateinit var hub: ShopListChildActivity

    /**
     * The guest lambda runs after the hub is opened but before sign-in, so it can set up
     * logged-out state such as a cart.
     */
    private fun signInScreen(password: String, guest: () -> Unit = {}): SignInFragment {
        hub = openHub()
        guest()
        hub.shown<AccountFragment>()!!.click(R.id.tvSignInOut)
        val signIn = hub.shown<SignInFragment>()!!
        signIn.requireView().findViewById<EditText>(R.id.et_email_address).setText("demo@telnovan.test")
        signIn.requireView().findViewById<EditText>(R.id.et_password).setText(password)
        signIn.click(R.id.tv_btn_login)
        return signIn
    }

    @Test
    fun theRightPasswordSignsTheSeedUserInAndClosesTheScreen() {
        signInScreen("demo-password")
        // Both conditions are awaited together: the login must succeed and the sign-in screen must
        // be gone.
        awaitUntil { User.current().isLoggedIn && hub.shown<SignInFragment>() == null }
        assertEquals("Demo", User.current().getString("firstName"))
        val buckets = User.current().get("experimentalBuckets") as Map<*, *>
        // The tooltip experiment bucket must be CONTROL or VARIANT; the map itself is the failure
        // message.
        assertTrue(buckets.toString(), buckets[MTExperiment.EXPERIMENT_MEASUREMENT_TOOLTIP] in listOf("CONTROL", "VARIANT"))
    }

    @Test
    fun theGuestsCartIsMergedIntoTheEmptyCartOfTheSameGender() {
        // Builds an option map whose backend and human-readable names are the same.
        fun option(name: String) = mapOf("BACKEND_NAME" to name, "HUMAN_READABLE_NAME" to name)
        // The fabric option gets a PRICE of 30 added to it with a map plus.
        val tee = mapOf("Type" to "TeeShirt", "Quantity" to 1, "Fabric" to option("indigo") + ("PRICE" to 30),
            "Neck Style" to option("crew"), "Pocket" to option("none"))
        // The tee is put on the logged-out current user's cart before signing in.
        signInScreen("demo-password") { User.current().put("cartItems", listOf(tee)) }
        // The server's copy of the seed user must end up with exactly the one merged item.
        awaitUntil { (demoUser()["cartItems"] as? List<*>)?.size == 1 }
        assertEquals(1, User.current().cartItems!!.size)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStaysLoggedOut() {
        signInScreen("wrong")
        awaitUntil { latestDialogMessage() != null }
        assertEquals("Invalid username/password.", latestDialogMessage())
        assertFalse(User.current().isLoggedIn)
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnyCall() {
        // No wait is used here: the refusal dialog must already be showing when the click returns.
        val signIn = signInScreen("")
        assertEquals(signIn.getString(R.string.invalid_password_error_msg), latestDialogMessage())
        assertFalse(User.current().isLoggedIn)
    }
}
