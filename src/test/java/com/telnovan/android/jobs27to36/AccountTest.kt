/*
 * Drives the Account tab of the shop hub through its links as a logged-out guest and as the
 * signed-in seed user. Each test opens the hub with openHub, presses views with click, and reads
 * the result back. The result is checked through the fragment now shown, the URL its WebView
 * loaded, the latest dialog, or the seed user as the stub server stores it. Signing in always
 * comes before openHub, so the hub is built for that user.
 */
package com.telnovan.android.jobs27to36

import android.view.View
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.account.AccountSettingsFragment
import com.telnovan.android.ui.features.account.ConfirmDeleteAccountFragment
import com.telnovan.android.ui.features.freeremakesandreturns.FreeRemakesAndReturnsFragment
import com.telnovan.android.ui.features.help.HelpFragment
import com.telnovan.android.ui.features.lastmeasurement.LastMeasurementFragment
import com.telnovan.android.ui.features.onboarding.OnBoardingChildFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Jobs 31 to 35: the Account tab, measurement history, shopping gender, settings, help, web pages, fit guarantee. */
@RunWith(AppTestRunner::class)
class AccountTest {

    /**
     * A fresh stub server is started on the same port that the web-page URLs checked below point
     * at.
     */
    @Before
    fun start() = StubServer.start(1337)

    @After
    fun stop() = StubServer.stop()

    /**
     * openHub defaults to the "account" action, so the Account fragment is expected to be on top;
     * the !! fails the test at once if it is missing.
     */
    private fun account(hub: ShopListChildActivity) = hub.shown<AccountFragment>()!!

    /**
     * This reads the URL the shadow WebView last loaded in the newest WebViewFragment, so after a
     * back-stack pop the next call sees the page opened next.
     */
    private fun shownUrl(hub: ShopListChildActivity): String =
        shadowOf(hub.shown<WebViewFragment>()!!.requireView().findViewById<WebView>(R.id.wvPrivacyTerms)).lastLoadedUrl

    @Test
    fun measurementHistoryAsksLoggedOutUsersToSignIn() {
        // No signIn is done, so the hub is opened for a logged-out guest.
        val hub = openHub()
        account(hub).click(R.id.tvMeasurementHistory)
        assertNotNull(hub.shown<SignInFragment>())
    }

    @Test
    fun aSignedInUserIsGreetedAndSeesTheyHaveNotBeenMeasured() {
        signIn()
        val hub = openHub()
        val account = account(hub)
        // The expected greeting is the resource string filled with the seed user's first and last
        // name.
        assertEquals(account.getString(R.string.hi_name, "Demo", "User"),
            account.requireView().findViewById<android.widget.TextView>(R.id.tvAccountTitle).text.toString())
        account.click(R.id.tvMeasurementHistory)
        val history = hub.shown<LastMeasurementFragment>()!!
        // A visible not-measured panel means the history screen found no measurement for the seed
        // user.
        assertEquals(View.VISIBLE, history.requireView().findViewById<View>(R.id.clNotMeasured).visibility)
    }

    @Test
    fun shoppingForLogsAGuestOutToTheGenderPickerButOnlyWarnsASignedInUser() {
        val hub = openHub()
        account(hub).click(R.id.tvShippingForGender)
        assertNotNull(hub.shown<OnBoardingChildFragment>())
        signIn()
        // A second hub is opened after signing in, so the signed-in half of the test runs on a
        // screen built for that user.
        val signedIn = openHub()
        val account = account(signedIn)
        account.click(R.id.tvShippingForGender)
        // For the signed-in user the tap only raises a warning dialog whose text names the current
        // gender, "woman".
        assertEquals(account.getString(R.string.sign_out_before_dialog_change_gender, "woman"), latestDialogMessage())
        assertNull(signedIn.shown<OnBoardingChildFragment>())
    }

    @Test
    fun settingsSaveTheUnitsLogOutAndOpenTheDeleteScreen() {
        signIn()
        val hub = openHub()
        account(hub).click(R.id.tvSignInOut)
        val settings = hub.shown<AccountSettingsFragment>()!!
        // Selecting tab index 1 should save the other unit system, and the check reads the
        // server's copy, so it passes only once the save has reached it.
        settings.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        awaitUntil { demoUser()["measurementUnits"] == "SI" }
        settings.click(R.id.delete)
        val delete = hub.shown<ConfirmDeleteAccountFragment>()!!
        // Cancel must remove the confirmation screen again, without deleting anything.
        delete.click(R.id.tv_cancel)
        assertNull(hub.shown<ConfirmDeleteAccountFragment>())
        settings.click(R.id.tv_sign_in_out)
        assertFalse(User.current().isLoggedIn)
        assertNotNull(hub.shown<OnBoardingChildFragment>())
    }

    @Test
    fun helpAndTheWebPagesOpenTheirAddresses() {
        val hub = openHub()
        account(hub).click(R.id.tvFAQ)
        assertEquals("http://127.0.0.1:1337/web/faq", shownUrl(hub))
        // Popping the web page brings the Account fragment back, so account(hub) finds it for the
        // next click.
        hub.supportFragmentManager.popBackStackImmediate()
        account(hub).click(R.id.tvPrivacyPolicy)
        assertEquals("http://127.0.0.1:1337/web/legal/privacypolicyandterms", shownUrl(hub))
        hub.supportFragmentManager.popBackStackImmediate()
        account(hub).click(R.id.tvHelp)
        hub.shown<HelpFragment>()!!.click(R.id.tvBtnPhoneNumber)
        // Only the prefix is compared, because the help page address carries a query string after
        // it.
        assertTrue(shownUrl(hub).startsWith("http://127.0.0.1:1337/web/help?"))
    }

    @Test
    fun theFitGuaranteeContactButtonOpensHelp() {
        val hub = openHub()
        // The fit-guarantee screen is added straight into the full-screen container with a
        // "report" argument, and commitNow attaches it before shown() looks for it.
        hub.supportFragmentManager.beginTransaction()
            .add(R.id.container_full, FreeRemakesAndReturnsFragment.getInstance("report")).commitNow()
        hub.shown<FreeRemakesAndReturnsFragment>()!!.click(R.id.tvBtnContactUs)
        assertNotNull(hub.shown<HelpFragment>())
    }
}
