/*
 * Opens the Account tab of ShopListChildActivity, clicks Learn more, and finds the intro ViewPager
 * inside LearnMoreFragment by walking the view tree with pagers(). learnMorePages idles the looper
 * for fixed spans after start-up and after the click, then requires at least three pages. The
 * woman's test signs in first and checks that exactly one created page shows its sizing view, with
 * the woman's card and the brand list visible.
 */
package com.telnovan.android.jobs1to10

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.jobs11to20.signInMeasured
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.learnmore.LearnMoreFragment
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class LearnMoreTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    /** Account's "Learn more": the pager of the intro pages it opens, which holds three or more. */
    private fun learnMorePages(): ViewPager {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShopListChildActivity::class.java).setAction("account")
        val hub = Robolectric.buildActivity(ShopListChildActivity::class.java, intent).setup().get()
        // Fixed spans of looper time are used instead of a condition: two seconds after start-up
        // and one second after the click.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        hub.findViewById<View>(R.id.tvLearnMore).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // single() fails if LearnMoreFragment was not added, or was added more than once.
        val learnMore = hub.supportFragmentManager.fragments.filterIsInstance<LearnMoreFragment>().single()
        // The first ViewPager in depth-first order is taken.
        return pagers(learnMore.requireView()).first().also { assertTrue(it.adapter!!.count >= 3) }
    }

    /** Job 10: Account's "Learn more" opens the intro pages. */
    @Test
    fun learnMoreFromAccountShowsTheIntroPages() {
        learnMorePages()
    }

    /** Job 10 for a woman: the pages show, with the brand list and body data of her sizing page. */
    @Test
    fun learnMoreFromAccountShowsTheWomensPages() {
        // The user is signed in before the hub is built, so the pages are shown for a woman.
        signInMeasured("Woman")
        val pager = learnMorePages()
        // Only the pager's created children are searched, and exactly one of them may show its
        // sizing view; single() fails otherwise.
        val sizing = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.screenSizingView) }
            .single { it.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sizing.findViewById<View>(R.id.cardWomanLayout).visibility)
        val rvLayout = sizing.findViewById<View>(R.id.rvLayout)
        assertEquals(View.VISIBLE, rvLayout.visibility)
        assertNotNull(rvLayout.findViewById<RecyclerView>(R.id.rvBestBrandSizes).adapter)
    }

    /**
     * Depth-first search: a ViewPager is returned without searching inside it, other ViewGroups
     * recurse over their children in order, and any other view yields an empty list.
     */
    private fun pagers(view: View): List<ViewPager> =
        if (view is ViewPager) listOf(view) else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pagers(g.getChildAt(it)) } } ?: emptyList()
}
