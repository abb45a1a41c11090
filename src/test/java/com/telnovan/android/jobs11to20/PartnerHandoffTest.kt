/*
 * Follows a connect link from DeepLinkActivity into the hub, and checks the partner screens'
 * wording, the user the stub store ends up with, and the dialog for an email that already has an
 * account. openLink marks onboarding done, opens the link, waits for the PARTNER intent and builds
 * the hub from it. handOff waits until the decided fragment has a view and returns its
 * description. Later tests build on handOff's user: measured gives the current Parse user a
 * result, so a second handOff, or the partner report, shows the measured wording.
 */
package com.telnovan.android.jobs11to20

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.parse.ParseUser
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.jobs27to36.latestDialogMessage
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.deeplink.DeepLinkActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.partnermeasurement.PartnerMeasurementFragment
import com.telnovan.android.ui.features.partneronboaording.PartnerOnboardingDecidedFragment
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs 12 and 13: a connect link creates or links the partner user and shows the partner screen. */
@RunWith(AppTestRunner::class)
class PartnerHandoffTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Onboarding must be finished, or the link would restart onboarding instead of reaching the
     * partner route.
     */
    private fun openLink(email: String): ShopListChildActivity {
        App.Statics.dataStore!!.setHasFinishedOnboarding()
        // The email is placed into the query as given; the partner id names the seeded Partner
        // record.
        val link = "mtmeasurements://connect?firstName=Ann&lastName=Lee&email=$email&gender=Man&partnerId=pAcmeOutfit"
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // awaitStarted drops other started intents until one with the PARTNER action, and the hub
        // is built from that intent, so the hub sees the link's data.
        return Robolectric.buildActivity(ShopListChildActivity::class.java, awaitStarted { it.action == DeepLinkActivity.PARTNER }).setup().get()
    }

    private fun handOff(email: String): String {
        val shopList = openLink(email)
        // screen is a var so that the wait lambda can hand the fragment out. The cast is to a
        // nullable type, so a missing fragment gives null instead of throwing.
        var screen: PartnerOnboardingDecidedFragment? = null
        awaitUntil {
            // The fragment can be added before its view is created, so the wait is for the view,
            // not for the tag.
            screen = shopList.supportFragmentManager.findFragmentByTag(PartnerOnboardingDecidedFragment.getTAG()) as PartnerOnboardingDecidedFragment?
            screen?.view != null
        }
        // The loop only ends once screen is non-null, so the !! cannot throw here.
        return screen!!.requireView().findViewById<TextView>(R.id.tvDescription).text.toString()
    }

    @Test
    fun aNewUserIsCreatedForThePartnerAndAskedToGetMeasured() {
        // A new email gets the "get measured" wording, naming the partner from its seeded record.
        assertEquals("Get measured to shop Acme Outfitters in your size.", handOff("ann@example.test"))
        // The limit is 1, and single() fails unless exactly one user has this email.
        val user = Store.get().find("_User", mapOf<String, Any>("email" to "ann@example.test"), null, 1).single()
        // Creating the user writes the link's partner id as that user's only partner permission.
        assertEquals(listOf("pAcmeOutfit"), user["partnerPermissions"])
    }

    @Test
    fun aMeasuredUserIsHandedToThePartner() {
        handOff("ann@example.test")
        // The current Parse user, signed in by handOff, gets the men record; measured signs that
        // same session in again.
        measured(ParseUser.getCurrentUser().objectId, ParseUser.getCurrentUser().sessionToken, "Man", "men")
        // The same link for the now-measured user switches the description to the ready wording.
        assertEquals("Your measurements are ready for Acme Outfitters.", handOff("ann@example.test"))
    }

    @Test
    fun theLinkOfASignedUpAccountAsksToLogIn() {
        // The seeded account's email: the flow is expected to stop at a dialog, so there is no
        // decided screen to wait for.
        openLink("demo@telnovan.test")
        // latestDialogMessage is null until a dialog is shown, and the == true comparison turns
        // that null into false.
        awaitUntil({ latestDialogMessage() }) { latestDialogMessage()?.contains("Did you mean to log in?") == true }
    }

    @Test
    fun thePartnerReportContinuesToTheHandOff() {
        handOff("ann@example.test")
        measured(ParseUser.getCurrentUser().objectId, ParseUser.getCurrentUser().sessionToken, "Man", "men")
        val hub = Robolectric.buildActivity(ShopListChildActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShopListChildActivity::class.java).setAction("OPENED_AFTER_MEASUREMENT_PARTNER")).setup().get()
        val report = hub.supportFragmentManager.findFragmentByTag(PartnerMeasurementFragment.TAG)!!
        // The report loads its result from the server off the main thread; "40R" comes from the
        // men record.
        awaitUntil({ texts(report.requireView()) }) { texts(report.requireView()).contains("40R") }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the device's clock is past the button's 1 s debounce
        report.requireView().findViewById<View>(R.id.tv_btn_continue).performClick()
        var handOff: PartnerOnboardingDecidedFragment? = null
        // This is the same wait as in handOff: first the tag, then the fragment's view.
        awaitUntil { handOff = hub.supportFragmentManager.findFragmentByTag(PartnerOnboardingDecidedFragment.getTAG()) as PartnerOnboardingDecidedFragment?; handOff?.view != null }
        // The TYPE argument separates this post-measurement hand-off from the one a link opens.
        assertEquals("POST_MEASUREMENT_HANDOFF", handOff!!.requireArguments().getString("TYPE"))
    }
}
