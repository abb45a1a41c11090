/*
 * Signs in a seeded user with a measured result, or signs in no one, and checks the texts that the
 * hub's MeasurementsChildFragment shows. signInMeasured writes the user and an InstantBeta into
 * the stub store before the hub opens, so the tab loads them from the server. reportShows finds
 * the single report fragment and idles until its shown texts include every expected string. The
 * failure message lists the texts it last saw.
 */
package com.telnovan.android.jobs11to20

import android.content.Intent
import android.view.View
import com.telnovan.android.AppTestRunner
import com.telnovan.android.awaitUntil
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.measurements.MeasurementsChildFragment
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Job 18: the measurements tab shows the newest received result, or its empty state. */
@RunWith(AppTestRunner::class)
class MeasurementsTabTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    /**
     * The "measurements" action opens the hub on page 1, the report's tab.
     */
    private fun measurementsHub(): ShopListChildActivity = Robolectric.buildActivity(ShopListChildActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ShopListChildActivity::class.java).setAction("measurements")).setup().get()

    /**
     * This overload opens a new hub each time; the other one checks a hub the test already drives.
     */
    private fun reportShows(vararg shown: String) = reportShows(measurementsHub(), *shown)

    private fun reportShows(hub: ShopListChildActivity, vararg shown: String) {
        // single() fails if the hub holds no report fragment or more than one.
        val report = hub.supportFragmentManager.fragments.filterIsInstance<MeasurementsChildFragment>().single()
        // containsAll ignores order and extra texts, so only the listed values must appear.
        awaitUntil({ texts(report.requireView()) }) { texts(report.requireView()).containsAll(shown.toList()) }
    }

    @Test
    fun aManSeesHisSizes() {
        // The seed record "men" is stored and its brand sizes computed, which leads to these
        // jacket, collar and waist values.
        signInMeasured("Man", "men")
        reportShows("40R", "15.5", "32")
    }

    @Test
    fun aManWhoLeavesTheTabTapsItAgainAndSeesHisReport() {
        signInMeasured("Man", "men")
        val hub = measurementsHub()
        // performClick on the menu item's view goes through the view's click, as a finger does;
        // setting selectedItemId would skip that path.
        hub.bottomNav.findViewById<View>(hub.bottomNav.menu.getItem(2).itemId).performClick()
        assertEquals(2, hub.vpShop.currentItem)
        val tab = hub.bottomNav.findViewById<View>(hub.bottomNav.menu.getItem(1).itemId)
        assertTrue(tab.isShown) // the report's flag is on as shipped
        // Returning to page 1 must still show the report, not an emptied fragment.
        tab.performClick()
        assertEquals(1, hub.vpShop.currentItem)
        reportShows(hub, "40R", "15.5", "32")
    }

    @Test
    fun aWomanSeesHerBodyMeasurements() {
        signInMeasured("Woman", "women")
        // A woman's tab shows body measurements in inches, with a trailing double quote.
        reportShows("35.2\"", "28.1\"", "38.4\"")
    }

    @Test
    fun aUserWithoutAResultSeesTheEmptyState() {
        // With no one signed in, the empty state's text is the market_get_measured string
        // resource.
        reportShows(RuntimeEnvironment.getApplication().getString(com.telnovan.android.R.string.market_get_measured))
    }
}
