package com.telnovan.android.jobs21to26

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.telnovan.android.AppTestRunner
import com.telnovan.android.jobs1to10.awaitStartConfiguration
import com.telnovan.android.measurement.actors.CameraControl
import com.telnovan.android.measurement.camera.CameraUtil
import com.telnovan.android.measurement.camera.FrontFacingCameraThread
import com.telnovan.android.measurement.camera.StillnessDetector
import com.telnovan.android.measurement.events.VideoFileUploaded
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementChildActivity
import com.telnovan.android.ui.activity.measurement.RecordVideoChildActivity
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

/** Job 22: the recording screen, with the front camera, the sensor and the players as the device's stand-ins. */
@RunWith(AppTestRunner::class)
class RecordVideoTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Before
    fun startServer() {
        StubServer.start(1337)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        awaitStartConfiguration()
    }

    @After
    fun stopServer() = StubServer.stop()

    /** Every TextureView under [view]: the camera preview's and the instruction video's. */
    private fun textureViews(view: View): List<TextureView> = when (view) {
        is TextureView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textureViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The camera thread CameraControl started, once it has opened the front camera. */
    private fun openedCamera(activity: RecordVideoChildActivity): Pair<FrontFacingCameraThread, Camera> {
        val cameraControl = activity.fragmentManager.fragments.single { it is CameraControl }
        val thread = CameraControl::class.java.getDeclaredField("mFrontFacingCameraThread").apply { isAccessible = true }
            .get(cameraControl) as FrontFacingCameraThread
        val opened = FrontFacingCameraThread::class.java.getDeclaredField("mCamera").apply { isAccessible = true }
        repeat(1000) {
            opened.get(thread)?.let { return thread to it as Camera }
            Thread.sleep(10)
        }
        throw AssertionError("the front camera was not opened in ten seconds")
    }

    /** The display hands the preview and the instruction video their surfaces. */
    private fun showSurfaces(activity: RecordVideoChildActivity) = textureViews(activity.window.decorView).forEach {
        it.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
    }

    @Test
    fun theFrontCameraIsRecordedIntoTheVideoWhichIsConvertedUploadedAndReviewed() {
        // The device's H.264 encoder: it takes the app's semi-planar frames and "encodes" each into every 64th byte.
        val encoder = "device.avc.encoder"
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(encoder).setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 540, 960))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)).build())
            .build())
        ShadowMediaCodec.addEncoder(encoder, ShadowMediaCodec.CodecConfig(540 * 960 * 3 / 2, 540 * 960 * 3 / 2 / 64) { input, output ->
            while (input.remaining() >= 64) { output.put(input.get()); input.position(input.position() + 63) }
        })
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 0) }
        val controller = Robolectric.buildActivity(RecordVideoChildActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(activity).setIsTaskRoot(false)
        val (thread, front) = openedCamera(activity)
        // The front camera's view angles, which the shadow's parameters leave out.
        front.parameters.apply { set("horizontal-view-angle", "60.0"); set("vertical-view-angle", "47.0") }
        val camera = shadowOf(front)
        showSurfaces(activity)
        waitFor { camera.addedCallbackBuffers.isNotEmpty() }

        // The user stands still in the box and again after turning: 4 times a second the camera fills the buffer
        // it was given with the same picture and calls back on the thread that opened it, as a device does.
        val video = File(context.filesDir, "video.mp4")
        var frames = 0
        while (shadowOf(activity).peekNextStartedActivity() == null && frames++ < 600) {
            val frame = FutureTask { camera.invokePreviewCallback(camera.addedCallbackBuffers.last().apply { fill(0x40) }) }
            Handler(thread.handler.looper).post(frame)
            frame.get(10, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        assertEquals(AfterMeasurementChildActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
        assertTrue(video.length() > 0 && video.readBytes().all { it == 0x40.toByte() }) // the pictures, as the encoder gave them
        waitFor { File(context.filesDir, "last_frame.jpg").exists() }
        waitFor { App.globalEventBus!!.getStickyEvent(VideoFileUploaded::class.java) != null }
        val uploaded = App.globalEventBus!!.getStickyEvent(VideoFileUploaded::class.java)
        assertArrayEquals(video.readBytes(), Store.get().file(uploaded.parseFile.name))
    }

    @Test
    fun aCameraThatCannotBeSetUpForThePreviewEndsTheRecordingScreen() {
        val controller = Robolectric.buildActivity(RecordVideoChildActivity::class.java).setup()
        openedCamera(controller.get()) // with the shadow's parameters alone, which give no view angles
        showSurfaces(controller.get())
        waitFor { controller.get().isFinishing }
        controller.pause() // releases the camera
    }

    @Test
    fun tiltingThePhoneOutOfRangeLeavesTheRecordingScreen() {
        // Robolectric closes the instruction clips' descriptors through java.io.FileDescriptor: the JVM must open java.io to it.
        val activity = Robolectric.buildActivity(RecordVideoChildActivity::class.java).setup().get()
        shadowOf(activity).setIsTaskRoot(false) // launched over the measurement screens
        val (low, high) = CameraUtil.getAngleRange(activity)
        tilt((low!! + high!!) / 2.0)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        tilt((low + high) / 2.0)
        assertFalse(activity.isFinishing)
        tilt(high + 20.0) // the readings are smoothed, so a sharp tilt moves the angle a few degrees
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theStillnessDetectorComparesFramesTenApartAndSeesAMovedCamera() {
        val reports = mutableListOf<Float>()
        val detector = StillnessDetector { mean, _ -> reports.add(mean) }
        val (w, h) = 64 to 48
        detector.setup(w, h, w, h, w * h, w * h * 3 / 2)
        val still = ByteArray(w * h * 3 / 2) { 128.toByte() }
        repeat(9) { detector.process(still) }
        assertTrue(reports.isEmpty())
        detector.process(still)
        assertEquals(listOf(0f), reports)
        detector.process(ByteArray(w * h * 3 / 2) { 250.toByte() })
        assertTrue(reports.last() > 0f)
    }
}

/** The phone held [degrees] from upright: the accelerometer's reading, sent to the app's listeners. */
internal fun tilt(degrees: Double) {
    val sensors = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val radians = Math.toRadians(degrees)
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
        .setValues(floatArrayOf(0f, (9.81 * sin(radians)).toFloat(), (9.81 * cos(radians)).toFloat()))
        .build())
}
