/*
 * Opens ShopListChildActivity directly, with only an action string, and checks which page its view
 * pager shows, how the bottom navigation moves it, and what the special actions open. hub builds
 * the activity through setup from an explicit intent, so vpShop and bottomNav exist as soon as it
 * returns. The menu's item index and the pager's page index match.
 */
package com.telnovan.android.jobs11to20

import android.content.Intent
import com.telnovan.android.AppTestRunner
import com.telnovan.android.awaitUntil
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.onboarding.root.OnBoardingRootFragment
import com.telnovan.android.ui.features.partnermeasurement.PartnerMeasurementFragment
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Job 16: the tab hub and the Intent actions ShopListChildActivity accepts. */
@RunWith(AppTestRunner::class)
class HubTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    /**
     * The explicit component reaches the activity without an intent filter; setAction supplies the
     * action the activity reads.
     */
    private fun hub(action: String): ShopListChildActivity =
        Robolectric.buildActivity(ShopListChildActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShopListChildActivity::class.java).setAction(action)).setup().get()

    @Test
    fun theHubOpensOnMeasurementsAndTheBottomNavSwitchesTabs() {
        val hub = hub("measurements")
        // The "measurements" action opens the middle page, index 1.
        assertEquals(1, hub.vpShop.currentItem)
        // Setting selectedItemId fires the navigation listener, which moves the pager: item 0
        // gives page 0, item 2 gives page 2.
        hub.bottomNav.selectedItemId = hub.bottomNav.menu.getItem(0).itemId
        assertEquals(0, hub.vpShop.currentItem)
        hub.bottomNav.selectedItemId = hub.bottomNav.menu.getItem(2).itemId
        assertEquals(2, hub.vpShop.currentItem)
    }

    @Test
    fun anUndefinedGenderLogsOutAndShowsTheGenderPicker() {
        val hub = hub("gender_undefined")
        // The onboarding root fragment is added after setup returns, so the test idles until its
        // tag is found, or fails after awaitIdle's rounds.
        awaitUntil { hub.supportFragmentManager.findFragmentByTag(OnBoardingRootFragment.TAG) != null }
    }

    @Test
    fun thePartnerMeasuringActionsOpenMeasuringAndThePartnerReport() {
        hub("OPENED_FROM_MEASUREMENT_PARTNER")
        // awaitStarted, from DeepLinkTest.kt in this package, returns the first activity the app
        // starts.
        assertEquals(MeasurementActivity::class.java.name, awaitStarted().component!!.className)
        // The action also sets a flag in the app's shared preferences file; the 0 is MODE_PRIVATE.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("M_TAILOR_PREFS", 0)
        assertTrue(prefs.getBoolean("OPENED_FROM_MEASUREMENT_PARTNER", false))
        val report = hub("OPENED_AFTER_MEASUREMENT_PARTNER")
        // The report fragment is present once setup returns, so no wait is needed.
        assertNotNull(report.supportFragmentManager.findFragmentByTag(PartnerMeasurementFragment.TAG))
    }
}
