/*
 * Walks a new user from the splash into OnBoardingChildActivity's gender picker, then checks what
 * a choice saves and where the intro pager leads. openPickerController runs the splash for three
 * seconds of looper time and builds the picker from the intent the splash started. awaitPager then
 * idles until DecidedOnBoardingFragment appears, which follows the user's save. The last test
 * stops the activity before the save is seen and restarts it afterwards, and the pager must still
 * open on return.
 */
package com.telnovan.android.jobs1to10

import android.os.Looper
import android.view.View
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitIdle
import com.telnovan.android.awaitUntil
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.onboardingchild.OnBoardingChildActivity
import com.telnovan.android.ui.activity.opening.OpeningActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.onboarding.decidedonboarding.DecidedOnBoardingFragment
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs 8 and 9: the gender picker and the intro pager it opens. */
@RunWith(AppTestRunner::class)
class OnboardingJobsTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stop() = StubServer.stop()

    /** Runs the main looper until the user's save has come back and the pager is shown. */
    private fun OnBoardingChildActivity.awaitPager(): DecidedOnBoardingFragment =
        awaitIdle({ "no intro pager" }) { supportFragmentManager.fragments.filterIsInstance<DecidedOnBoardingFragment>().firstOrNull() }

    /** A new user reaches the picker from the splash, which resets the gender to Undecided. */
    private fun openPicker(): OnBoardingChildActivity = openPickerController().get()

    /**
     * Returns the controller rather than the activity so a test can drive its lifecycle. The
     * picker is built from the exact intent the splash started.
     */
    private fun openPickerController(): ActivityController<OnBoardingChildActivity> {
        val opening = Robolectric.buildActivity(OpeningActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val controller = Robolectric.buildActivity(OnBoardingChildActivity::class.java, shadowOf(opening).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun choosingMenSavesTheGenderAndSkipOpensTheShopList() {
        val activity = openPicker()
        activity.findViewById<View>(R.id.tv_btn_men).performClick()
        val pager = activity.awaitPager()
        // The gender is read after the pager has appeared, by which point the save has come back.
        assertEquals(User.Gender.Man, User.current().gender)
        pager.requireView().findViewById<View>(R.id.tvOnBoardSkip).performClick()
        // Skip must both start the shop list and mark onboarding finished.
        assertEquals(ShopListChildActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(App.dataStore!!.hasFinishedOnboarding())
    }

    @Test
    fun choosingWomenShowsTheWomensPagesAndStartOnTheLastOpensTheShopList() {
        val activity = openPicker()
        activity.findViewById<View>(R.id.tv_btn_women).performClick()
        val pager = activity.awaitPager().requireView()
        assertEquals(User.Gender.Woman, User.current().gender)
        val viewPager = pager.findViewById<ViewPager>(R.id.vpOnBoarding)
        // The woman's intro has exactly three pages. Setting currentItem to 2 moves to the last
        // one, where Skip must be hidden.
        assertEquals(3, viewPager.adapter!!.count)
        viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, pager.findViewById<View>(R.id.tvOnBoardSkip).visibility)
        // Of the created children, exactly one page must show the body data layout.
        // isViewFromObject(it, it) keeps only children the adapter treats as page views.
        val lastPage = (0 until viewPager.childCount).map { viewPager.getChildAt(it) }
            .single { viewPager.adapter!!.isViewFromObject(it, it) && it.findViewById<View>(R.id.your_body_data_layout).visibility == View.VISIBLE }
        lastPage.findViewById<View>(R.id.cta_woman).performClick()
        assertEquals(ShopListChildActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(App.dataStore!!.hasFinishedOnboarding())
    }

    @Test
    fun aGenderSavedWhileTheAppIsInTheBackgroundOpensThePagerOnReturn() {
        val controller = openPickerController()
        controller.get().findViewById<View>(R.id.tv_btn_men).performClick()
        // Pausing and stopping right after the click means the save completes while the activity
        // is in the background.
        controller.pause().stop()
        // Waits until the Store holds a user whose gender is Man, so the save has reached the
        // server.
        awaitUntil { Store.get().find("_User", mapOf<String, Any>("userGender" to "Man"), null, 1).isNotEmpty() }
        // Twenty rounds of idling with 10 ms sleeps give work finishing off the main thread time
        // to post back and run while the activity is stopped.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The pager has to appear only once the activity is started and resumed again.
        controller.start().resume()
        controller.get().awaitPager()
    }
}
