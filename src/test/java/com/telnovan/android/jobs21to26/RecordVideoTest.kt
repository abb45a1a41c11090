package com.telnovan.android.jobs21to26

import android.content.Context
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.telnovan.android.AppTestRunner
import com.telnovan.android.measurement.camera.CameraUtil
import com.telnovan.android.measurement.camera.StillnessDetector
import com.telnovan.android.ui.activity.measurement.RecordVideoChildActivity
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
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
    }

    @After
    fun stopServer() {
        StubServer.stop()
        Store.reset()
    }

    private fun tilt(degrees: Double) {
        val radians = Math.toRadians(degrees)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(0f, (9.81 * sin(radians)).toFloat(), (9.81 * cos(radians)).toFloat()))
            .build())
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
