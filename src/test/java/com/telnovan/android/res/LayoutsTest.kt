/*
 * Inflates every XML layout in the app's source folder in an activity themed with AppTheme. Each
 * failure is turned into a "name: exception" line, and all lines are reported at once.
 */
package com.telnovan.android.res

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.telnovan.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {

    /** Every layout of the app inflates in an activity with the app's theme, each view class found and built. */
    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        // A plain FragmentActivity is created, and the app theme is then applied to it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        // File names come from the source directory relative to the working directory, and sorting
        // keeps the failure list in a fixed order.
        val failures = File("src/main/res/layout").list()!!.sorted().mapNotNull { file ->
            val name = file.removeSuffix(".xml")
            // The resource id is found by reflection from the file name; a file with no matching R
            // field makes the test throw.
            val id = R.layout::class.java.getField(name).getInt(null)
            // A merge root needs a parent and attachToRoot set to true, so the flag follows the
            // file's content.
            val merge = File("src/main/res/layout/$file").readText().contains("<merge")
            runCatching { activity.layoutInflater.inflate(id, FrameLayout(activity), merge) }
                .exceptionOrNull()?.let { "$name: $it" }
        }
        // Comparing the joined text makes a failure message that lists every broken layout.
        assertEquals("", failures.joinToString("\n"))
    }
}
