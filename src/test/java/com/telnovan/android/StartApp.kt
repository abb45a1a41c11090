package com.telnovan.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.telnovan.android.ui.activity.opening.OpeningActivity
import com.telnovan.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command (not a test: Surefire runs it only when named): starts the server replacement,
 * then the app as Android does, from its launcher activity, follows the screens it opens while it runs its
 * start-up, and shows the screen it reaches. -Dstart.tap="Men,Skip" taps the views with those texts, in turn, on
 * the screens reached, each on the nearest clickable view that holds it. The app's data and the server's are kept
 * in the -Dstart.state folder, so the next start is a returning user's.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StubServer.start(1337)
        try {
            var activity: Activity = Robolectric.buildActivity(OpeningActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
            activity = settle(activity)
            for (text in System.getProperty("start.tap", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
                val view = visibleViews(activity.window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text }
                    ?: error("no view with the text \"$text\" on ${activity.javaClass.simpleName}")
                // as a finger's tap: the nearest clickable view that holds the text (a bottom bar item holds its label)
                (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
                activity = settle(activity)
            }
            show(activity)
        } finally {
            StubServer.stop()
            AppStateKeeper.save(ApplicationProvider.getApplicationContext<android.app.Application>().dataDir)
        }
    }

    /** Lets the app run for a while, and follows each activity it starts. */
    private fun settle(first: Activity): Activity {
        var activity = first
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    private fun show(activity: Activity) {
        println("Activity: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            fun fragments(list: List<Fragment>): List<Fragment> = list.filter { it.isVisible }.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
            fragments(activity.supportFragmentManager.fragments).forEach { println("Fragment: ${it.javaClass.name}") }
        }
        visibleViews(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
            .filter { it.isNotEmpty() }.forEach { println("Text: $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    private fun visibleViews(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleViews(group.getChildAt(it)) } } ?: emptyList())
}
