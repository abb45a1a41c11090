/*
 * Starts the opening activity for a fresh install against the stub server and lets the splash run
 * out. The next activity it starts must be the onboarding one.
 */
package com.telnovan.android.ui.activity.opening

import com.telnovan.android.ui.activity.onboardingchild.OnBoardingChildActivity
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telnovan.android.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class OpeningActivityTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aNewUserIsRoutedToOnboardingAfterTheSplash() {
        val activity = Robolectric.buildActivity(OpeningActivity::class.java).setup().get()
        // Three seconds of main-looper time go past the splash delay so the routing runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val next = shadowOf(activity).nextStartedActivity
        // Only the class name of the started component is compared.
        assertEquals(OnBoardingChildActivity::class.java.name, next.component!!.className)
    }
}
