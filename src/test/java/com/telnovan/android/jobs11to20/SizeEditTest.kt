/*
 * Drives the measurement report in ShopListChildActivity against the stub server and checks,
 * through the server's Store, that size edits are written to the InstantBeta record. Each test
 * signs in a measured user and opens the report with report(), which waits until an expected
 * figure shows. It then clicks through to a detail screen, reached by opened() or by waiting on
 * the back stack. It taps a button in the bottom sheet with tapInSheet and polls sizes() until the
 * stored entry changes. The server is started before each test builds its activity, and the
 * assertions read the same Store the server serves.
 */
package com.telnovan.android.jobs11to20

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.brandsizes.YourBrandSizesListAdapter
import com.telnovan.android.ui.features.brandsizes.YourBrandSizesWomenFragment
import com.telnovan.android.ui.features.bust.BustFragment
import com.telnovan.android.ui.features.how_sizes_work.HowSuitSizesWorkFragment
import com.telnovan.android.ui.features.measurements.MeasurementsChildFragment
import com.telnovan.stubserver.Store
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
import org.robolectric.shadows.ShadowDialog

/** Jobs 19 and 20: size edits from the measurement report are saved on the newest InstantBeta. */
@RunWith(AppTestRunner::class)
class SizeEditTest {

    /**
     * The stub server is started before each test and stopped after it, so every activity in this
     * class is built against a running server.
     */
    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Builds the hub with the "measurements" action and finds its one MeasurementsChildFragment;
     * single() fails if there are none or several. It then waits until every string in shown
     * appears among the report's texts. Callers pass a figure that only shows once the user's data
     * has loaded, such as "40R" for the man's suit size.
     */
    private fun report(vararg shown: String): Pair<ShopListChildActivity, MeasurementsChildFragment> {
        val hub = Robolectric.buildActivity(ShopListChildActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShopListChildActivity::class.java).setAction("measurements")).setup().get()
        val report = hub.supportFragmentManager.fragments.filterIsInstance<MeasurementsChildFragment>().single()
        awaitUntil({ texts(report.requireView()) }) { texts(report.requireView()).containsAll(shown.toList()) }
        return hub to report
    }

    /**
     * single() fails unless the query returns exactly one InstantBeta record, and the cast fails
     * if its sizes field is not a map.
     */
    private fun sizes(): Map<*, *> = Store.get().find("InstantBeta", mapOf<String, Any>(), null, 1).single()["sizes"] as Map<*, *>

    /**
     * Polls the fragment manager until a fragment of type F exists and has its view created.
     * reified F lets filterIsInstance pick the type at the call site. The non-null assertion
     * relies on the wait ending only once found has a view.
     */
    private inline fun <reified F : Fragment> opened(hub: ShopListChildActivity): F {
        var found: F? = null
        awaitUntil { found = hub.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull(); found?.view != null }
        return found!!
    }

    /**
     * Idles the main looper so a sheet opened by the previous click is showing, then clicks id in
     * the latest showing dialog that contains it. When no dialog has it, the AssertionError lists
     * each shown dialog's class and whether it is showing.
     */
    private fun tapInSheet(id: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialogs = ShadowDialog.getShownDialogs()
        (dialogs.lastOrNull { it.isShowing && it.findViewById<View>(id) != null } ?: throw AssertionError("no sheet in ${dialogs.map { "${it.javaClass} ${it.isShowing}" }}"))
            .findViewById<View>(id).performClick()
    }

    @Test
    fun aManEditsHisSuitSizeAndRevertsToTheRecommendedOne() {
        signInMeasured("Man", "men")
        val (hub, report) = report("40R")
        // The suit cell opens HowSuitSizesWorkFragment, and its card opens the picker sheet.
        // onSizePickerChanged is then called directly with 40 and 42 instead of scrolling the
        // picker, before Save is tapped.
        report.requireView().findViewById<View>(R.id.tv_suit_size_value).performClick()
        val suit = opened<HowSuitSizesWorkFragment>(hub)
        suit.requireView().findViewById<View>(R.id.cv_suit_size).performClick()
        suit.onSizePickerChanged(null, 40, 42)
        tapInSheet(R.id.btn_save_size)
        // The save reaches the Store asynchronously, so the test polls until the Suit entry's
        // userEditedValue reads 42R.
        awaitUntil({ sizes()["Suit"] }) { (sizes()["Suit"] as Map<*, *>)["userEditedValue"] == "42R" }
        suit.requireView().findViewById<View>(R.id.cv_suit_size).performClick()
        // Revert must remove the userEditedValue key entirely rather than blank it, and the
        // recommended value must still read 40R afterwards.
        tapInSheet(R.id.btn_revert)
        awaitUntil({ sizes()["Suit"] }) { !(sizes()["Suit"] as Map<*, *>).containsKey("userEditedValue") }
        assertEquals("40R", (sizes()["Suit"] as Map<*, *>)["value"])
    }

    @Test
    fun aManSavesEachOtherSizeFromItsDetailsScreen() {
        signInMeasured("Man", "men")
        val (hub, report) = report("40R")
        // Each triple holds the report cell, the edit card on the detail screen it opens, and the
        // key in sizes that the save must fill. The pant waist screen is edited through the card
        // with the suit size id.
        for ((cell, edit, part) in listOf(Triple(R.id.tv_shirt_sleeve_value, R.id.cv_shirt_sleeve, "ShirtSleeve"),
            Triple(R.id.tv_neck_size_value, R.id.cv_neck_size, "Neck"), Triple(R.id.tv_inseam_value, R.id.cv_inseams_size, "Inseam"),
            Triple(R.id.tv_pant_waist_value, R.id.cv_suit_size, "PantWaist"))) {
            // Recording the back-stack count before the click lets the loop wait for the detail
            // screen to be pushed without naming its fragment type.
            val before = hub.supportFragmentManager.backStackEntryCount
            report.requireView().findViewById<View>(cell).performClick()
            awaitUntil { hub.supportFragmentManager.backStackEntryCount > before }
            shadowOf(Looper.getMainLooper()).idle()
            // The edit card is looked up in the activity's whole view tree, so the detail
            // fragment's views are searched without a reference to the fragment.
            hub.findViewById<View>(edit).performClick()
            tapInSheet(R.id.btn_save_size)
            // Only the presence of an edited value is checked, because the picker is not moved
            // before Save.
            awaitUntil({ sizes()[part] }) { (sizes()[part] as Map<*, *>)["userEditedValue"] != null }
            // Popping immediately returns to the report before the next cell is clicked, so the
            // next count baseline starts from the report.
            hub.supportFragmentManager.popBackStackImmediate()
        }
    }

    @Test
    fun aWomanEditsHerBustAndHerBrandSizesAreRecalculated() {
        signInMeasured("Woman", "women")
        // brandSizes is read before the edit so the last wait can tell when the server has
        // rewritten it.
        val brandSizes = Store.get().find("InstantBeta", mapOf<String, Any>(), null, 1).single()["brandSizes"]
        val (hub, report) = report("35.2\"")
        report.requireView().findViewById<View>(R.id.cv1).performClick()
        val bust = opened<BustFragment>(hub)
        bust.requireView().findViewById<View>(R.id.cv_bust_apex).performClick()
        // The bust picker callback is called directly with 35 and 38 instead of scrolling the
        // picker.
        bust.onSizePickerChanged(35, 38)
        tapInSheet(R.id.btn_save_size)
        // The stored value is compared by prefix, so any text that begins with 38 passes.
        awaitUntil({ sizes()["WomanBodyBust"] }) { "${(sizes()["WomanBodyBust"] as Map<*, *>)["userEditedValue"]}".startsWith("38") }
        // The wait compares with != (equals), so it ends only when brandSizes holds different
        // content from the copy read before the edit.
        awaitUntil { Store.get().find("InstantBeta", mapOf<String, Any>(), null, 1).single()["brandSizes"] != brandSizes }
    }

    @Test
    fun aWomanSavesHerWaistHipAndInseam() {
        signInMeasured("Woman", "women")
        val (hub, report) = report("35.2\"")
        // Same loop as the man's: cell, edit card and sizes key for waist, hip and inseam, with a
        // wait for the push and a pop after each save.
        for ((cell, edit, part) in listOf(Triple(R.id.cv2, R.id.cv_waist, "WomanBodyWaist"),
            Triple(R.id.cv3, R.id.cv_hip, "WomanBodyHip"), Triple(R.id.cv4, R.id.cv_inseam, "WomanBodyInseam"))) {
            val before = hub.supportFragmentManager.backStackEntryCount
            report.requireView().findViewById<View>(cell).performClick()
            awaitUntil { hub.supportFragmentManager.backStackEntryCount > before }
            shadowOf(Looper.getMainLooper()).idle()
            hub.findViewById<View>(edit).performClick()
            tapInSheet(R.id.btn_save_size)
            awaitUntil({ sizes()[part] }) { (sizes()[part] as Map<*, *>)["userEditedValue"] != null }
            hub.supportFragmentManager.popBackStackImmediate()
        }
    }

    @Test
    fun theBrandSizeListIsFilteredByCategory() {
        signInMeasured("Woman", "women")
        val (hub, report) = report("35.2\"")
        val tiles = report.requireView().findViewById<RecyclerView>(R.id.rv_brand_sizes)
        // The report's brand tile list must reach four items. The fourth, at position 3, is
        // scrolled into view and the looper idled so its view holder exists before it is clicked.
        awaitUntil({ tiles.adapter!!.itemCount }) { tiles.adapter!!.itemCount == 4 }
        tiles.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idle()
        tiles.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.cl_background).performClick()
        val all = opened<YourBrandSizesWomenFragment>(hub).requireView()
        val list = all.findViewById<RecyclerView>(R.id.rvBrandItems).adapter as YourBrandSizesListAdapter
        // Each tab must leave a non-empty list holding only its category. Comparing the list with
        // a copy sorted by fitPercentage from highest to lowest checks that it is already in that
        // order.
        for ((tab, category) in listOf(R.id.tvBtnTops to "topSize", R.id.tvBtnBottoms to "bottomSize", R.id.tvBtnDresses to "dressSize")) {
            all.findViewById<View>(tab).performClick()
            assertTrue(list.data.isNotEmpty() && list.data.all { it.category == category })
            assertEquals(list.data.sortedByDescending { it.fitPercentage }, list.data)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Texts ending in " - N%" yield the fit shares; for example, "Brand - 87%" gives 87. There
        // must be at least one, each within 0..100, and the assertion message prints the list on
        // failure.
        val shares = texts(all).mapNotNull { Regex(" - (\\d+)%$").find(it)?.groupValues?.get(1)?.toInt() }
        assertTrue(shares.toString(), shares.isNotEmpty() && shares.all { it in 0..100 })
    }
}
