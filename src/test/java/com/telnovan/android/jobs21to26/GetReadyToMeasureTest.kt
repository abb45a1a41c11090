/*
 * Drives MeasurementActivity through its get-ready screens with Robolectric and checks which
 * fragment top() reports after each tap. @Before starts the stub server and waits for the start-up
 * configuration, whose camera height sets the alignment's angle range. It also adds an
 * accelerometer and gives every media file ten seconds of length. start(volume) sets the music
 * stream before building the activity, because the first screen depends on it. The alignment tests
 * feed tilts through tilt() and depend on StableStateTimer, which fires only after its hold time
 * of unbroken true ticks; one test checks the timer directly with a fake ticker.
 */
package com.telnovan.android.jobs21to26

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.view.View
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import com.google.common.base.Stopwatch
import com.google.common.base.Ticker
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.jobs1to10.awaitStartConfiguration
import com.telnovan.android.measurement.camera.CameraUtil
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.measurement.RecordVideoChildActivity
import com.telnovan.android.ui.features.camerapermission.CameraPermissionFragment
import com.telnovan.android.ui.features.measuringwork.HowMeasuringWorkFragment
import com.telnovan.android.ui.features.mnt_1_adjust_volume.AdjustVolumeFragment
import com.telnovan.android.ui.features.mnt_2_fullscreen_video.MeasurementFullScreenVideoFragment
import com.telnovan.android.ui.features.mnt_2_fullscreen_video_women_2.MeasurementFullScreenVideoWomen2Fragment
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.features.mnt_4_phone_alignment.PhoneAlignmentFragment
import com.telnovan.android.util.StableStateTimer
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

/** Job 21: from MeasurementActivity through volume, videos, what to wear, camera permission and alignment. */
@RunWith(AppTestRunner::class)
class GetReadyToMeasureTest {
    /**
     * These services come from the test application, and their shadows set what the activity
     * reads: stream volume and the available sensors.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Before
    fun startServer() {
        StubServer.start(1337)
        // The configuration has to be stored first, because the angle range is derived from its
        // camera height.
        awaitStartConfiguration()
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // Media info of 10,000 ms with no preparation delay, so every video lasts ten seconds of
        // looper time.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
    }

    @After
    fun stopServer() = StubServer.stop()

    private fun start(volume: Int): ActivityController<MeasurementActivity> {
        // The volume is set before the build, because the activity chooses its first screen from
        // it when created.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        val controller = Robolectric.buildActivity(MeasurementActivity::class.java).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun aLoudPhoneGoesThroughTheVideoWearAndPermissionToAlignmentThenRecording() {
        val activity = start(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).get()
        // At full volume the first screen is the full-screen video, with no volume screen before
        // it.
        assertTrue(activity.top() is MeasurementFullScreenVideoFragment)

        activity.findViewById<View>(R.id.tv_btn_skip).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.top() is HowMeasuringWorkFragment)

        activity.findViewById<View>(R.id.tvBtnGetMeasurement).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.top() is CameraPermissionFragment)

        activity.findViewById<View>(R.id.tv_btn_continue).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Continue first shows an alert, and its positive button leads to the permission request.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The camera permission is the only one requested.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Robolectric does not deliver the permission result on its own, so the permission is
        // granted in the shadow and onRequestPermissionsResult is called by hand.
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Two seconds of looper time let the delayed move to PhoneAlignmentFragment run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(activity.top() is PhoneAlignmentFragment)

        val (low, high) = CameraUtil.getAngleRange(activity)
        // The midpoint of the range counts as aligned; with the configuration's range of 71 to 73,
        // it is 72. Two such tilts 2.1 seconds apart are sent: the first starts the hold, and the
        // second comes after the hold time, so the timer fires and the recorder starts.
        tilt((low!! + high!!) / 2.0)
        Thread.sleep(2100) // the alignment's own hold time, measured by a real-time stopwatch
        tilt((low + high) / 2.0)
        assertEquals(RecordVideoChildActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWomanSeesTheSecondVideoBeforeTheCameraPermission() {
        User.current().setGender(User.Gender.Undecided)
        User.current().setGender(User.Gender.Woman)
        val activity = start(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).get()
        activity.findViewById<View>(R.id.tv_btn_skip).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tvBtnGetMeasurement).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // For a woman, a second video sits between the how-measuring-works screen and the camera
        // permission.
        assertTrue(activity.top() is MeasurementFullScreenVideoWomen2Fragment)
        activity.top()!!.requireView().findViewById<View>(R.id.tvBtnSkip).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.top() is CameraPermissionFragment)
    }

    @Test
    fun aQuietPhoneWaitsUntilTheVolumeIsRaisedAboveThreeQuarters() {
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // max * 3 / 4 uses integer division; a max of 15, for example, gives 11. At this level the
        // activity opens on the volume screen.
        val activity = start(max * 3 / 4).get()
        assertTrue(activity.top() is AdjustVolumeFragment)

        // One step above that level sets the stream volume, and within 200 ms of looper time the
        // screen moves on to the video.
        activity.findViewById<SeekBar>(R.id.sb_progress).progress = max * 3 / 4 + 1
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(max * 3 / 4 + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(activity.top() is MeasurementFullScreenVideoFragment)
    }

    @Test
    fun aRefusedCameraShowsTheAccessNeededScreenWithTheSettingsLink() {
        val activity = start(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).get()
        activity.findViewById<View>(R.id.tv_btn_skip).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tvBtnGetMeasurement).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tv_btn_continue).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is delivered with the rationale flag set, and the fragment then stays on
        // screen with its access-needed panel visible.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.top() is CameraPermissionFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_camera_access_needed).visibility)
        // The settings link must start the app-details settings screen.
        activity.findViewById<View>(R.id.tv_goto_setting).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theAngleRangeIsOneDegreeEitherSideOfThePhonesOptimalAngle() {
        // The configuration gives this device a camera height of 40 inches: an optimal angle of 72 degrees.
        val (low, high) = CameraUtil.getAngleRange(context)
        // The 0.001 delta absorbs float rounding in the computed bounds.
        assertEquals(71f, low!!, 0.001f)
        assertEquals(73f, high!!, 0.001f)
    }

    @Test
    fun theStableTimerFiresOnlyAfterTwoUnbrokenSecondsAndRestartsOnAWobble() {
        // now is the fake clock, in nanoseconds, that the Ticker returns, so the test moves time
        // by hand.
        var now = 0L
        val ticker = object : Ticker() { override fun read() = now }
        val timer = StableStateTimer(2000, TimeUnit.MILLISECONDS, Stopwatch.createUnstarted(ticker))
        // Trace: a true tick at 0 starts the hold. At 1500 ms a false tick breaks it, and the next
        // true tick restarts it from 1500. After exactly 2000 ms more it still does not fire. One
        // millisecond later it fires, and the following tick returns false again.
        assertFalse(timer.tick(true))
        now = TimeUnit.MILLISECONDS.toNanos(1500)
        assertFalse(timer.tick(false))
        assertFalse(timer.tick(true))
        now += TimeUnit.MILLISECONDS.toNanos(2000)
        assertFalse(timer.tick(true))
        now += TimeUnit.MILLISECONDS.toNanos(1)
        assertTrue(timer.tick(true))
        assertFalse(timer.tick(true))
    }

    @Test
    fun aTiltOutsideTheRangeNeverStartsRecording() {
        // The camera is granted, and commitNow swaps PhoneAlignmentFragment in at once, so the
        // test begins at the alignment screen.
        val activity = start(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).get()
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.clCreateProfileFrame, PhoneAlignmentFragment.getInstance()).commitNow()
        val (_, high) = CameraUtil.getAngleRange(activity)
        // Two degrees above the top of the range, held for more than 2.1 seconds, must never start
        // the recorder, so nextStartedActivity stays null.
        tilt(high!! + 2.0)
        Thread.sleep(2100)
        tilt(high + 2.0)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
