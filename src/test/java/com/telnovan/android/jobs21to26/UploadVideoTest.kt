/*
 * Checks the path from a recorded file to a saved MovieUpload. MP4Recorder's conversion, reached
 * by reflection, leads to an UploadVideoWorker job. When that job succeeds, a sticky
 * VideoFileUploaded is posted whose stored bytes equal the input. AfterMeasurementChildActivity
 * then saves the MovieUpload, keeps its id in preferences and flags the user. A second test
 * enqueues the worker directly with a path that does not exist, and checks that it fails and that
 * nothing is saved or posted. waitFor, shared with the other classes, polls these cross-thread
 * results.
 */
package com.telnovan.android.jobs21to26

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telnovan.android.AppTestRunner
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.events.VideoFileUploaded
import com.telnovan.android.measurement.jobs.UploadVideoWorker
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementChildActivity
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 22 (after encoding) and 23: FFmpeg's step, the upload worker, and the MovieUpload saved by AfterMeasurementActivity. */
@RunWith(AppTestRunner::class)
class UploadVideoTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()


    /**
     * Uses reflection, and the null receiver means createMP4Recorder must be a static method. Its
     * first argument is passed as null.
     */
    private fun recorder(dir: File): Any {
        val type = Class.forName("com.telnovan.android.measurement.camera.MP4Recorder")
        val create = type.getMethod("createMP4Recorder", time.Clock::class.java, File::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }
        return create.invoke(null, null, dir, 320, 240)
    }

    @Test
    fun theRecordedVideoIsConvertedUploadedAndSavedAsTheUsersMovieUpload() {
        val dir = context.cacheDir
        // The bytes run 0 to 255 and repeat, so a copy that is cut short or shifted no longer
        // matches.
        val bytes = ByteArray(4096) { it.toByte() }
        File(dir, "video.mp4").writeBytes(bytes)
        val mp4 = recorder(dir)
        mp4.javaClass.getMethod("changeVideoResolution", String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(mp4, File(dir, "video.mp4").path, File(dir, "video2.mp4").path, 320, 240)

        val work = WorkManager.getInstance(context)
        // The worker's job is found by its class-name tag, so the test needs no request id.
        waitFor { work.getWorkInfosByTag(UploadVideoWorker::class.java.name).get().any { it.state == WorkInfo.State.SUCCEEDED } }
        val uploaded = App.globalEventBus!!.getStickyEvent(VideoFileUploaded::class.java)
        assertNotNull(uploaded)
        assertArrayEquals(bytes, Store.get().file(uploaded.parseFile.name))

        val activity = Robolectric.buildActivity(AfterMeasurementChildActivity::class.java).setup().get()
        activity.onVideoSavedSubmit()
        waitFor { activity.mUploadId != null }
        val upload = Store.get().find("MovieUpload", HashMap(), null, -1).single()
        assertEquals(activity.mUploadId, upload["objectId"])
        assertEquals(activity.mUploadId, context.getSharedPreferences("M_TAILOR_PREFS", 0).getString("mUploadId", null))
        waitFor { Store.get().find("_User", HashMap(), null, -1).any { it["hasRecordedMeasurementVideo"] == true } }
        // Idling lets pending main-thread callbacks run before the current user's flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(User.current().hasRecordedMeasurementVideo())
    }

    @Test
    fun aMissingVideoFailsNotUploaded() {
        val request = androidx.work.OneTimeWorkRequest.Builder(UploadVideoWorker::class.java)
            .setInputData(androidx.work.Data.Builder().putString(UploadVideoWorker.VIDEO_URI_KEY, "/nonexistent/video2.mp4").build())
            .build()
        val work = WorkManager.getInstance(context)
        work.enqueue(request)
        waitFor { work.getWorkInfoById(request.id).get().state == WorkInfo.State.FAILED }
        assertTrue(Store.get().find("MovieUpload", HashMap(), null, -1).isEmpty())
        assertEquals(null, App.globalEventBus!!.getStickyEvent(VideoFileUploaded::class.java))
    }
}

/** Idles the main looper until [done] holds, for work done on other threads (WorkManager, the server). */
internal fun waitFor(done: () -> Boolean) {
    // Each round moves the main looper's clock 100 ms and sleeps 20 ms of real time, for at most
    // ten real seconds. done() is checked once more after the loop, so a condition met at the
    // deadline still passes and one never met fails the assertion.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    assertTrue(done())
}
