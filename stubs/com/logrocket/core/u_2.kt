// Stand-in for LogRocket's screen-scan runnable (obfuscated com.logrocket.core.u_2, not served): what one scan works with, and b, which schedules the next scan (runner) on the executor.
package com.logrocket.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class u_2(@JvmField val b: g_2, @JvmField val a: ScheduledExecutorService, private val intervalMillis: Long) {
    @JvmField val i = Any()
    @JvmField var m: Any? = null
    @JvmField val f = Capture()
    @JvmField val e = Logger("ViewScanner")
    @JvmField val d = Logger("LogRocket")
    @JvmField val c = Flags()
    @JvmField val n = Sent()
    @JvmField var runner: Runnable? = null

    fun b() {
        synchronized(i) {
            val next = runner
            if (next != null && !a.isShutdown) m = a.schedule(next, intervalMillis, TimeUnit.MILLISECONDS)
        }
    }

    /** The root views to capture and the bitmaps of the last capture, by position; l records what is drawn. */
    class Capture {
        @JvmField val roots = ArrayList<View>()
        @JvmField val l = Graphics()
        private val bitmaps = HashMap<Int, Bitmap>()

        fun d(collected: ArrayList<Any>) {
            roots.forEachIndexed { index, view ->
                if (view.width > 0 && view.height > 0) {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    bitmaps[index] = bitmap
                    collected.add(view)
                }
            }
        }

        fun c(): Map<Int, Bitmap> = HashMap(bitmaps).also { bitmaps.clear() }
    }

    /** ops holds the drawing operations recorded since the last frame, n the items waiting to be sent. */
    class Graphics {
        @JvmField val ops = ArrayList<Any>()
        @JvmField var n = ArrayList<Any>()

        fun m(elapsedMillis: Long, width: Int, height: Int): Frame =
            Frame(elapsedMillis, width, height, ArrayList(ops)).also { ops.clear() }
    }

    class Frame(@JvmField val elapsedMillis: Long, @JvmField val width: Int, @JvmField val height: Int, @JvmField val ops: List<Any>) {
        fun size(): Int = ops.size
    }

    class Logger(tag: String) {
        private val log = app.logging.Logger(tag)

        fun c(message: String) = log.warn(message, null)

        fun d(message: String, error: Throwable) = log.error(message, error)
    }

    /** p sets a named flag. */
    class Flags {
        @JvmField val values = HashMap<String, Boolean>()

        fun p(name: String, value: Boolean, persist: Boolean) {
            values[name] = value
        }
    }

    /** j keeps each list of items sent with the time it was sent. */
    class Sent {
        @JvmField val batches = ArrayList<Pair<List<Any>, Long>>()

        fun j(items: List<Any>, at: Long) {
            batches.add(items to at)
        }
    }
}
