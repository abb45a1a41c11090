/*
 * Drives AfterMeasurementChildActivity from the review questions through the background photo to
 * the calculating screen, and checks each place its result leads. The results are the logged-in
 * report, sign-up and partner sign-up for logged-out users, a retake, and the two 30-second
 * timeouts. The top-level helpers at the end are shared with other test classes. uploadedVideo and
 * measurementRecord seed what the event bus and stub server must hold before reviewAndSubmit runs.
 * click and top act on the fragment added last and idle the main looper so each transaction is
 * committed before the next lookup. Outcomes are read from started intents, the stub Store and
 * shared preferences.
 */
package com.telnovan.android.jobs21to26

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.parse.ParseFile
import com.parse.ParseUser
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.jobs27to36.signIn
import com.telnovan.android.measurement.events.VideoFileUploaded
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementChildActivity
import com.telnovan.android.ui.activity.measurement.RecordVideoChildActivity
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildFragment
import com.telnovan.android.ui.features.mnt_review_background.MeasurementReviewBackgroundFragment
import com.telnovan.android.ui.features.mnt_review_qs.MeasurementReviewQsFragment
import com.telnovan.android.ui.features.mtcomplete.MeasurementCompleteLogoutChildFragment
import com.telnovan.android.ui.features.partnersignup.PartnerSignUpFragment
import com.telnovan.android.ui.features.signup.SignUpChildFragment
import com.telnovan.stubserver.CloudCode
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs 24 to 26: review questions, background review, the calculating screen and where its result leads. */
@RunWith(AppTestRunner::class)
class ReviewAndResultTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        StubServer.start(1337)
        CloudCode.measuringDelayMillis = 200
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aLoggedInReviewIsMeasuredOverLiveQueryAndReturnsToTheReport() {
        signIn()
        CloudCode.setMeasurementRecord(measurementRecord())
        uploadedVideo()
        val activity = reviewAndSubmit()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("AFTER_MEASUREMENT_BACK", shadowOf(activity).nextStartedActivity.action)
        // single() also asserts that exactly one InstantBeta row was created for the submission.
        val beta = Store.get().find("InstantBeta", HashMap(), null, -1).single()
        assertEquals(activity.mUploadId, (beta["movieUpload"] as Map<*, *>)["objectId"])
        // clientStatus changes after the redirect, so the row is fetched again on every poll
        // rather than read from beta.
        waitFor { Store.get().find("InstantBeta", HashMap(), null, -1).single()["clientStatus"] == "RECEIVED" }
        assertEquals(beta["objectId"], context.getSharedPreferences("M_TAILOR_PREFS", 0).getString("instaId", null))
    }

    @Test
    fun aLoggedOutUserWhoSignsUpIsMeasuredAndReturnsToTheReport() {
        CloudCode.setMeasurementRecord(measurementRecord())
        uploadedVideo()
        val activity = reviewAndSubmit()
        waitFor { activity.top() is MeasurementCompleteLogoutChildFragment }
        activity.click(R.id.tv_btn_save_measurements)
        val signUp = activity.top()!!.requireView()
        // Fills the sign-up form's fields by id, including the height as feet-and-inches text.
        mapOf(R.id.et_email_address to "new.user@telnovan.test", R.id.et_password to "secret", R.id.et_first_name to "New",
            R.id.et_last_name to "User", R.id.et_feet to "5' 9\"").forEach { (id, text) -> signUp.findViewById<EditText>(id).setText(text) }
        activity.click(R.id.tv_btn_sign_up)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("AFTER_MEASUREMENT_BACK", shadowOf(activity).nextStartedActivity.action)
        assertEquals("new.user@telnovan.test", User.current().username)
        val beta = Store.get().find("InstantBeta", HashMap(), null, -1).single()
        // The measurement's owner pointer names the account just created by the sign-up.
        assertEquals(User.current().objectId, (beta["ownerPointer"] as Map<*, *>)["objectId"])
    }

    @Test
    fun aPartnerUserWithoutAHeightGivesItOnThePartnerSignUpAndIsMeasured() {
        val partner = mapOf<String, Any>("firstName" to "Al", "lastName" to "Lee", "email" to "al@example.test", "gender" to "Man", "partnerId" to "pAcmeOutfit")
        // ParseUser.becomeInBackground takes a session token, so the stub's registerPartnerUser
        // result must carry one in its data field. Waiting on the task makes the partner the
        // current user before the review starts.
        ParseUser.becomeInBackground((CloudCode.call("registerPartnerUser", partner, null) as Map<*, *>)["data"] as String).waitForCompletion()
        CloudCode.setMeasurementRecord(measurementRecord())
        uploadedVideo()
        val activity = reviewAndSubmit()
        waitFor { activity.top() is MeasurementCompleteLogoutChildFragment }
        activity.click(R.id.tv_btn_save_measurements)
        // A partner user is routed to the partner sign-up instead of the ordinary one.
        assertTrue(activity.top() is PartnerSignUpFragment)
        activity.click(R.id.et_feet)
        // Tapping the height field opens a picker dialog, and pressing save on the last dialog
        // still showing accepts the value it holds, which is how this user gains a height.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.btn_save).performClick()
        activity.click(R.id.tv_btn_sign_up_partner)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("AFTER_MEASUREMENT_BACK", shadowOf(activity).nextStartedActivity.action)
        assertEquals(User.current().objectId, (Store.get().find("InstantBeta", HashMap(), null, -1).single()["ownerPointer"] as Map<*, *>)["objectId"])
    }

    @Test
    fun anyNoAnswerTurnsNextIntoARetake() {
        // No server data is needed here: a single No among the three questions makes Next finish
        // the activity and start the recording screen again.
        val activity = Robolectric.buildActivity(AfterMeasurementChildActivity::class.java).setup().get()
        activity.click(R.id.tv_btn_go_review)
        activity.click(R.id.tvBtnFirstQsYes)
        activity.click(R.id.tvBtnSecondQsNo)
        activity.click(R.id.tvBtnThirdQsYes)
        activity.click(R.id.tvBtnNext)
        assertTrue(activity.isFinishing)
        assertEquals(RecordVideoChildActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBadBackgroundPhotoIsTakenAgain() {
        val activity = Robolectric.buildActivity(AfterMeasurementChildActivity::class.java).setup().get()
        activity.click(R.id.tv_btn_go_review)
        activity.click(R.id.tvBtnFirstQsYes)
        activity.click(R.id.tvBtnSecondQsYes)
        activity.click(R.id.tvBtnThirdQsYes)
        activity.click(R.id.tvBtnNext)
        // The three questions pass, and only the background question is answered No.
        activity.click(R.id.tv_btn_first_qs_no)
        activity.click(R.id.tv_btn_next)
        assertEquals(RecordVideoChildActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withNoResultAfterThirtySecondsTheUserLeavesWithTheMeasurementError() {
        signIn()
        uploadedVideo()
        val activity = reviewAndSubmit()
        // Waits until the upload id and the InstantBeta row exist, so the clock advanced below
        // counts from after submission. No measurement record is seeded for the stub to return.
        waitFor { activity.mUploadId != null && Store.get().find("InstantBeta", HashMap(), null, -1).isNotEmpty() }
        // After 29 simulated seconds nothing has started, and two more bring the error action,
        // which brackets the timeout. The looper time that waitFor advanced above also counts
        // toward it.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("AFTER_MEASUREMENT_BACK_ERROR_MR", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withNoUploadAfterThirtySecondsAVideoIssueDialogIsShown() {
        signIn()
        // Without uploadedVideo no VideoFileUploaded sticky event exists, so after 31 simulated
        // seconds without an upload the screen shows an alert.
        reviewAndSubmit()
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertNotNull(ShadowAlertDialog.getLatestDialog())
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aLoggedOutUserIsAskedToSaveTheMeasurementsBySigningUp() {
        uploadedVideo()
        val activity = reviewAndSubmit()
        waitFor { activity.top() is MeasurementCompleteLogoutChildFragment }
        activity.click(R.id.tv_btn_save_measurements)
        assertTrue(activity.top() is SignUpChildFragment)
        // Back pops the sign-up screen, and idling commits the pop so the close button is found on
        // the report again.
        activity.onBackPressed()
        idle()
        activity.click(R.id.iv_btn_close)
        assertEquals("AFTER_MEASUREMENT_BACK", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aPauseOnTheSignUpPromptNeitherRepeatsItNorEndsInTheMeasurementError() {
        uploadedVideo()
        val controller = Robolectric.buildActivity(AfterMeasurementChildActivity::class.java)
        val activity = reviewAndSubmit(controller)
        waitFor { activity.top() is MeasurementCompleteLogoutChildFragment }
        // The back stack size is recorded so that a pause and resume which pushed the prompt again
        // would be caught.
        val entries = activity.supportFragmentManager.backStackEntryCount
        controller.pause().resume()
        // Running past 30 simulated seconds checks that no error intent is started after the
        // resume.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals(entries, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.top() is MeasurementCompleteLogoutChildFragment)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}

/**
 * Saves a 64-byte file to the stub server and posts it as a sticky event, so an activity that
 * subscribes later still receives it. Tests call this before reviewAndSubmit.
 */
internal fun uploadedVideo() {
    val file = ParseFile(ByteArray(64), "video/mp4")
    file.saveInBackground().waitForCompletion()
    App.globalEventBus!!.postSticky(VideoFileUploaded(file))
}

/**
 * Reads the men record bundled with the stub server's resources. The !! fails the test if the
 * resource is missing, and Gson turns the record's numbers into Double values.
 */
@Suppress("UNCHECKED_CAST")
internal fun measurementRecord() = Gson().fromJson(
    Store::class.java.getResourceAsStream("seed/records/men.json")!!.reader(), Map::class.java) as Map<String, Any>

/**
 * Runs every task already due on the main looper without moving its clock forward.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Fragments are listed in the order they were added, so the last one still added is the screen on
 * top, or null when there is none.
 */
internal fun FragmentActivity.top(): Fragment? =
    supportFragmentManager.fragments.lastOrNull { it.isAdded }

/**
 * The id is looked up only in the top fragment's view, so a button on another screen fails with a
 * null pointer. Idling afterwards lets the click's fragment transaction finish.
 */
internal fun AfterMeasurementChildActivity.click(id: Int) {
    top()!!.requireView().findViewById<View>(id).performClick()
    idle()
}

/** From the "Review" button through the three questions and the background photo to the calculating screen. */
internal fun reviewAndSubmit(
    controller: ActivityController<AfterMeasurementChildActivity> = Robolectric.buildActivity(AfterMeasurementChildActivity::class.java)
): AfterMeasurementChildActivity {
    // setup() creates, starts and resumes the activity, and a caller that passes its own
    // controller keeps it so it can pause and resume the activity later.
    val activity = controller.setup().get()
    activity.click(R.id.tv_btn_go_review)
    assertTrue(activity.top() is MeasurementReviewQsFragment)
    activity.click(R.id.tvBtnFirstQsYes)
    activity.click(R.id.tvBtnSecondQsYes)
    activity.click(R.id.tvBtnThirdQsYes)
    activity.click(R.id.tvBtnNext)
    assertTrue(activity.top() is MeasurementReviewBackgroundFragment)
    activity.click(R.id.tv_btn_first_qs_yes)
    activity.click(R.id.tv_btn_next)
    assertTrue(activity.top() is CalculatingMeasurementsLoadingChildFragment)
    return activity
}
