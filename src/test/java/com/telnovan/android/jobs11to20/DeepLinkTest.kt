/*
 * Drives DeepLinkActivity, and once the launcher OpeningActivity, with view intents, and checks
 * which activity and action the app starts for each kind of link. The routing happens off the main
 * thread, so open builds the activity and then gets its result from awaitStarted, which idles the
 * main looper until a matching start is recorded on the application's shadow. Routing tests first
 * mark onboarding as finished in the app's data store. Without that mark, a link starts
 * OnBoardingChildActivity instead of the hub.
 */
package com.telnovan.android.jobs11to20

import android.content.Intent
import android.net.Uri
import com.telnovan.android.AppTestRunner
import com.telnovan.android.awaitIdle
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.deeplink.DeepLinkActivity
import com.telnovan.android.ui.activity.onboardingchild.OnBoardingChildActivity
import com.telnovan.android.ui.activity.opening.OpeningActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11: a link reaches DeepLinkActivity and is routed by its path. */
@RunWith(AppTestRunner::class)
class DeepLinkTest {

    /**
     * The server replacement runs for one test; the runner's ProcessReset clears its store
     * afterwards.
     */
    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    /**
     * The !! throws if the App has not yet set its data store.
     */
    private fun onboarded() = App.Statics.dataStore!!.setHasFinishedOnboarding()

    /**
     * By default the intent is an ACTION_VIEW of the parsed link; when a caller passes its own
     * intent, link is ignored, so those callers pass "".
     */
    private fun open(link: String, intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))): Intent {
        // setup runs the activity up to resumed, which starts the resolution; the activity itself
        // is not kept.
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
        return awaitStarted()
    }

    @Test
    fun eachCustomSchemeIsRoutedByItsPath() {
        onboarded()
        // The query parameter survives routing: the hub intent carries showOrderHistory as a
        // boolean extra, along with the path's action.
        val account = open("mtmeasurements://account?showOrderHistory=true")
        assertEquals(ShopListChildActivity::class.java.name, account.component!!.className)
        assertEquals("account", account.action)
        assertTrue(account.getBooleanExtra("showOrderHistory", false))
        // Each open call drains the started intents up to the first one, so the three results do
        // not mix.
        assertEquals("measurements", open("measureup://measurement").action)
        assertEquals("shop", open("mycustomsize://collection").action)
    }

    @Test
    fun aBranchLinkOpenedOnTheLauncherRoutesByItsDeeplinkPath() {
        onboarded()
        // The launcher gets a Branch link whose query key is $deeplink_path, with %24 as the
        // percent-encoded $.
        Robolectric.buildActivity(OpeningActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://telnovan.app.link/x?%24deeplink_path=measurement"))).setup()
        // OpeningActivity may start other activities first; awaitStarted drops those until the
        // intent for DeepLinkActivity.
        val deepLink = awaitStarted { it.component?.className == DeepLinkActivity::class.java.name }
        assertTrue(deepLink.getBooleanExtra(DeepLinkActivity.IS_BRANCH_DEEPLINK, false))
        // The intent OpeningActivity built is replayed into DeepLinkActivity, and its deeplink
        // path routes like the custom scheme's.
        assertEquals("measurements", open("", deepLink).action)
    }

    @Test
    fun anAppsFlyerOneLinkRoutesByItsDeepLinkValue() {
        onboarded()
        val account = open("https://mtmeasurements.onelink.me/x?deep_link_value=account")
        assertEquals("account", account.action)
    }

    @Test
    fun anIntentWithoutALinkOpensTheShop() {
        onboarded()
        // With no data at all, the fallback route is the shop action.
        assertEquals("shop", open("", Intent(Intent.ACTION_VIEW)).action)
    }

    @Test
    fun aLinkBeforeOnboardingRestartsIt() {
        // No onboarded() call here, so even a valid route ends at onboarding.
        assertEquals(OnBoardingChildActivity::class.java.name, open("mtmeasurements://account").component!!.className)
    }
}

/** Runs the main looper until the app starts an activity matching [accept] (the link is resolved on a worker thread). */
fun awaitStarted(accept: (Intent) -> Boolean = { true }): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Each round, generateSequence pops nextStartedActivity until it returns null or an intent
    // passes accept. Rejected intents are consumed, so a later call never sees them.
    return awaitIdle({ "no activity started" }) { generateSequence { app.nextStartedActivity }.firstOrNull(accept) }
}
