/*
 * Runs the measurement report in the shop flavour with the report flag switched on. The
 * class-level setup writes the flavour and a flag datafile into system properties, which must
 * exist before any test starts the app. The class-level teardown clears them. Each test starts the
 * stub server and shortens its measuring delay. The one test signs in, seeds a record, posts an
 * uploaded video and drives the review to the logged-in report, then checks its sizes and both
 * buttons.
 */
package com.telnovan.android.jobs21to26

import android.widget.TextView
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.jobs27to36.signIn
import com.telnovan.android.ui.features.mtcomplete.MeasurementCompleteLoginChildFragment
import com.telnovan.stubserver.CloudCode
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 25: the report of the TelnoVan (shop) build, whose flavour and report flag the settings give before the app starts. */
@RunWith(AppTestRunner::class)
class MeasurementReportTest {
    companion object {
        @BeforeClass @JvmStatic
        fun shopBuild() {
            System.setProperty("telnovan_config.flavour", "telnovan")
            // The report is behind an Optimizely flag: a datafile whose rollout turns it on for everyone.
            System.setProperty("telnovan_config.optimizely_datafile", """{"version":"4","accountId":"0","projectId":"0",
                "revision":"2","anonymizeIP":true,"attributes":[],"audiences":[],"typedAudiences":[],"events":[],
                "experiments":[],"groups":[],"variables":[],"featureFlags":[{"id":"1",
                "key":"feature_measurement_report_2021-07-27","rolloutId":"2","experimentIds":[],"variables":[]}],
                "rollouts":[{"id":"2","experiments":[{"id":"3","key":"everyone","status":"Running","layerId":"2",
                "audienceIds":[],"forcedVariations":{},"variations":[{"id":"4","key":"on","featureEnabled":true,
                "variables":[]}],"trafficAllocation":[{"entityId":"4","endOfRange":10000}]}]}]}""")
        }

        /**
         * Clearing both properties after the last test keeps the flavour and flag out of other
         * test classes run in the same JVM.
         */
        @AfterClass @JvmStatic
        fun measurementBuild() {
            System.clearProperty("telnovan_config.flavour")
            System.clearProperty("telnovan_config.optimizely_datafile")
        }
    }

    @Before
    fun startServer() {
        StubServer.start(1337)
        CloudCode.measuringDelayMillis = 200
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aLoggedInManGetsHisReportWhoseKeepShoppingOpensTheCart() {
        // Signing in first makes the calculating screen end on the logged-in report fragment, and
        // the record must be seeded before the review is submitted so the stub answers with it.
        signIn()
        CloudCode.setMeasurementRecord(measurementRecord())
        uploadedVideo()
        val activity = reviewAndSubmit()
        waitFor { activity.top() is MeasurementCompleteLoginChildFragment }
        val report = activity.top()!!.requireView()
        assertEquals("15.5", report.findViewById<TextView>(R.id.tv_neck_size_value).text.toString())
        assertEquals("31-33", report.findViewById<TextView>(R.id.tv_pant_waist_value).text.toString())
        activity.click(R.id.tvBtnCheckout) // goToCheckout() is empty on the report
        // peekNextStartedActivity leaves any intent in place, so null shows the checkout tap
        // started nothing and the read below sees only Keep shopping's intent.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        activity.click(R.id.tvBtnKeepShopping)
        assertEquals("cart", shadowOf(activity).nextStartedActivity.action)
    }
}
