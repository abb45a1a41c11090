/*
 * Checks what App.onCreate, OpeningActivity and a push broadcast set up. The stub server runs once
 * for the whole class because App.onCreate calls it as soon as the process starts. The splash
 * tests build OpeningActivity, let the main looper run, and then read either the stored data or
 * the next started intent. The fallback test stops the server partway through and restarts it in
 * finally. The push test sends the broadcast and reads the notification that the shadow
 * NotificationManager recorded.
 */
package com.telnovan.android.jobs1to10

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telnovan.android.AppTestRunner
import com.telnovan.android.awaitUntil
import com.telnovan.android.data.model.response.ResponseAllData
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.opening.OpeningActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.util.MTAnalytics
import com.parse.ParseUser
import com.telnovan.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs 1, 3 (with its fall-back to the saved copy), 5 and 7: what runs from the process start, the splash and a push. */
@RunWith(AppTestRunner::class)
class AppStartJobsTest {

    companion object {
        /** Started before the first App.onCreate, whose start-up calls reach the server at once. */
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start(1337)

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    /**
     * Read on each access, so it always returns the application instance of the test that is
     * running.
     */
    private val app: App get() = ApplicationProvider.getApplicationContext()

    @Test
    fun appStartSetsUpEverySdk() {
        // Each assertion checks one start-up effect: Koin's global context, a current Parse user,
        // Firebase analytics, the WorkManager, and the App's EventBus registration.
        assertTrue(GlobalContext.getOrNull() != null)
        assertNotNull(ParseUser.getCurrentUser())
        assertNotNull(app.mFirebaseAnalytics)
        assertNotNull(App.workManager)
        assertTrue(EventBus.getDefault().isRegistered(app))
    }

    @Test
    fun theOpeningScreenLoadsTheResourcesAndLooksUpTheIp() {
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // The first lambda reports both values while waiting. The wait ends only when the IP
        // string is non-empty and the options are loaded.
        awaitUntil({ "resources loaded: ${App.dataStore!!.areOptionsLoaded()}, ip: ${MTAnalytics.myIpv6}" }) {
            MTAnalytics.myIpv6.isNotEmpty() && App.dataStore!!.areOptionsLoaded()
        }
    }

    @Test
    fun withTheServerUnreachableTheSavedResourcesAreLoadedAgain() {
        // The online load runs first, so a saved copy exists and saved holds the product lines
        // from the server.
        theOpeningScreenLoadsTheResourcesAndLooksUpTheIp()
        val saved = ResponseAllData.productLines
        // Emptying the list makes the next wait prove that a reload happened rather than seeing
        // the old value.
        ResponseAllData.productLines = emptyList()
        StubServer.stop()
        // finally restarts the server even when the wait fails, so @AfterClass and later tests
        // find it running.
        try {
            Robolectric.buildActivity(OpeningActivity::class.java).setup()
            awaitUntil({ ResponseAllData.productLines }) { ResponseAllData.productLines.isNotEmpty() }
        } finally {
            StubServer.start(1337)
        }
        // saved must be non-empty; otherwise the equality check below would pass trivially.
        assertTrue(saved.isNotEmpty())
        assertEquals(saved, ResponseAllData.productLines)
    }

    @Test
    fun aReturningUserIsRoutedToTheMeasurementsTab() {
        // Marking onboarding finished makes the splash route past the gender picker.
        App.dataStore!!.setHasFinishedOnboarding()
        val next = routeFromSplash()
        assertEquals(ShopListChildActivity::class.java.name, next.component!!.className)
        assertEquals(OpeningActivity.MEASUREMENT, next.action)
    }

    @Test
    fun aReturningUserWithoutGenderIsAskedForIt() {
        App.dataStore!!.setHasFinishedOnboarding()
        // With onboarding finished but no gender stored, the splash chooses the GENDER_UNDEFINED
        // action.
        App.dataStore!!.setHasGender(false)
        assertEquals(OpeningActivity.GENDER_UNDEFINED, routeFromSplash().action)
    }

    /**
     * Runs the splash for three seconds of looper time so its delayed hand-off fires, then returns
     * the intent it started. This is null if nothing started, which makes the callers' component
     * access fail.
     */
    private fun routeFromSplash(): Intent {
        val activity = Robolectric.buildActivity(OpeningActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensTheShopList() {
        // The receive action is limited to this app's package, and mp_message carries the text the
        // notification must show.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName).putExtra("mp_message", "Your sizes are ready"))
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification must have been posted with id 0.
        val notification = shadowOf(manager).getNotification(0)
        assertEquals("Your sizes are ready", shadowOf(notification).contentText)
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        // The saved intent of the content PendingIntent is what a tap on the notification would
        // start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ShopListChildActivity::class.java.name, tap.component!!.className)
    }
}
