package com.telnovan.android.jobs1to10

import androidx.work.WorkInfo
import com.telnovan.android.AppTestRunner
import com.telnovan.android.awaitIdle
import com.telnovan.android.awaitUntil
import com.telnovan.android.data.model.cdn.Contact
import com.telnovan.android.measurement.jobs.UpdateShirtConfigWorker
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.measurement.RecordVideoChildActivity
import com.telnovan.android.util.uiutil.Size
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

private fun startConfiguration(): WorkInfo =
    App.workManager!!.getWorkInfosByTag(UpdateShirtConfigWorker::class.java.name).get().single()

/**
 * Waits for the first run of the configuration App.onCreate downloads (to its end, or to its retry when it failed),
 * idling the main looper as a device runs it (and fails when neither comes). The device's camera height it brings sets
 * the recorder's angle range.
 */
internal fun awaitStartConfiguration() = awaitUntil({ startConfiguration() }) {
    val info = startConfiguration()
    info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0
}

/** Job 2: the configuration App.onCreate enqueues, downloaded by UpdateShirtConfigWorker and stored by App.onEvent. */
@RunWith(AppTestRunner::class)
class ShirtConfigJobTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theWorkerStartedByTheAppStoresTheDeviceData() {
        awaitStartConfiguration()
        assertEquals(WorkInfo.State.SUCCEEDED, startConfiguration().state)
        assertEquals(40f, App.dataStore!!.measuredCameraHeightInches)
        assertEquals(Size(1280, 720), App.dataStore!!.previewSize.get())
        assertEquals(Contact("support@telnovan.test", "+1 555 0100"), App.dataStore!!.contact)
    }
}

/** Job 2's failure: with no server the worker retries, and the recorder in front shows its error alert. */
@RunWith(AppTestRunner::class)
class ShirtConfigFailureTest {

    @Test
    fun aFailedDownloadIsShownByTheRecorderInFront() {
        // The device's media: the recorder's instruction videos play for a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        Robolectric.buildActivity(RecordVideoChildActivity::class.java).setup().get()
        awaitStartConfiguration()
        // The failed first run is retried after WorkManager's 30-second backoff, with the recorder in front.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        val alert = awaitIdle({ "no error alert" }) { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals("Internal error (code 201). Please contact the TelnoVan team.", shadowOf(alert).message)
    }
}
