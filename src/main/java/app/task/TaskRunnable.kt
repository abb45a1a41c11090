/*
 * Runs one of many small, unrelated jobs, selected by the integer kind and applied to a payload
 * that is cast to whatever type that kind expects. The jobs include loading emoji font metadata,
 * draining text-input commands, CPU and network sampling, recreating an activity, saving a
 * preference queue, capturing and encoding screen bitmaps, sending error and JSON uploads,
 * tracking scroll positions, and moving measurement screens forward. Kinds 0 to 19 are handled by
 * a when block. Kinds 20 to 28 are handled by an if-chain after it. Any other value falls through
 * to the last statement. The class keeps no state of its own beyond the two final fields, and
 * every shared value lives on the payload objects, several of which are locked by their own
 * monitors.
 */
package app.task

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.TrafficStats
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.work.CoroutineWorker
import app.callbacks.Action
import app.compat.ActivityRecreator
import app.compat.LifecycleCheckCallbacks
import app.crash.CrashReportTask
import app.emoji.MetadataRepo
import app.fileio.ByteFiles
import app.files.MappedFiles
import app.frameproto.BitmapSet
import app.frameproto.BitmapSetEvent
import app.frameproto.EncodedBitmap
import app.insets.KeyboardControllerHolder
import app.keyboard.KeyboardController
import app.logging.Logger
import app.logging.TaggedLogger
import app.metricsproto.CpuMetricsBatch
import app.metricsproto.CpuUsage
import app.metricsproto.ThroughputBatch
import app.metricsproto.ThroughputSample
import app.performance.CpuSample
import app.performance.CpuTracker
import app.performance.NetworkTracker
import app.platform.AppEnvironment
import app.platform.MainThread
import app.platform.ScheduledTask
import app.runnables.SwitchRunnable
import app.scroll.analytics.TelemetryCollector
import app.state.PostedAction
import app.storage.CrashStore
import app.support.SharedPreferencesQueue
import app.textinput.TextInputCommand
import app.textinput.TextInputController
import app.typeface.TypefaceFactory
import app.ui.TextSelectionPaint
import com.appsflyer.AFLogger
import com.google.android.material.carousel.CarouselLayoutManager
import com.logrocket.core.LogRocketCore
import com.telnovan.android.measurement.actors.Actor
import com.telnovan.android.measurement.actors.OverlayControl
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.ui.features.mnt_1_adjust_volume.AdjustVolumeFragment
import com.telnovan.android.ui.features.mnt_complete_9.MeasurementCompleteLoggedOutFragment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch

/**
 * Each instance holds exactly one job, and run() can be called any number of times. If the payload
 * does not match the type its kind expects, run() fails with ClassCastException.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 each have their own branch, and every other
     * value reaches the final fragment branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    constructor(owner: com.google.firebase.messaging.i_2?, intent: Intent?) {
        // This constructor always builds kind 17, whose branch hands the intent to i_2.a. The
        // owner argument is not stored.
        kind = 17
        payload = intent
    }

    /**
     * Nothing checks the kind here, so an unknown value is only noticed when run() reaches the
     * final cast.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun run() {
        // Every branch in this block returns, so the if-chain below is reached only for kinds this
        // block does not list.
        when (kind) {
            0 -> {
                // Kind 0 loads emoji font metadata. If the loader's callback is already null under
                // the lock, the job stops before any font work is done.
                val loader = payload as FontMetadataLoader
                synchronized(loader.lock){
                    if (loader.callback == null) {
                        return
                    }
                }
                // Every failure lands in the catch block, including the exception thrown below for
                // a non-OK result. That block reports the throwable to the callback and still runs
                // cleanUp(), so cleanUp() follows both outcomes.
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    // Any result code other than 0 counts as a failure, and the code is included
                    // in the exception message.
                    if (fontInfo.resultCode != 0) {
                        if (fontInfo.resultCode == 2) {
                            synchronized(loader.lock){}
                        }
                        throw RuntimeException("fetchFonts result is not OK. (" + fontInfo.resultCode + ")")
                    }
                    // The two Trace sections are nested, and each endSection sits in a finally
                    // block. This keeps begin and end balanced even when typeface creation, file
                    // mapping or repository construction throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(fontInfo), 0)
                        val buffer = MappedFiles.map(loader.context, fontInfo.uri)
                        // The typeface and the mapped buffer are both required, and either one
                        // being null is handled the same way as a failed fetch.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo(typeface, com.google.common.util.concurrent.r_2.I(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again and null-checked under the lock, so a callback
                    // cleared meanwhile receives nothing. The repository is otherwise delivered
                    // through V.
                    synchronized(loader.lock) {
                        val t = loader.callback
                        t?.V(metadataRepo)
                    }
                    loader.cleanUp()
                } catch (throwable: Throwable) {
                    synchronized(loader.lock) {
                        val t = loader.callback
                        t?.S(throwable)
                    }
                    loader.cleanUp()
                }
                return
            }

            1 -> {
                // Kind 1 drains the queued text-input commands in a single pass. If the view no
                // longer has focus, the whole queue is discarded and nothing else happens.
                val controller = payload as TextInputController
                controller.pendingRunnable = null
                if (!controller.view.isFocused) {
                    controller.commandQueue.clear()
                } else {
                    // Both flags stay null until some command sets them, so an empty queue leaves
                    // both the input connection and the keyboard untouched.
                    var hasStarted: Boolean? = null
                    var sawShow: Boolean? = null
                    val cmdQueue = controller.commandQueue
                    run {
                        val limit = cmdQueue.size
                        var index = 0
                        if (limit > 0) {
                            val content = cmdQueue.content
                            do {
                                val cmd = content[index] as TextInputCommand
                                // Commands are matched by ordinal: start, stop, then the two keyboard visibility commands
                                when (cmd.ordinal) {
                                    0 -> {
                                        hasStarted = true
                                        sawShow = true
                                    }

                                    1 -> {
                                        hasStarted = false
                                        sawShow = false
                                    }

                                    // Once a stop has been seen, later show or hide commands are
                                    // ignored. Otherwise the last visibility command decides the
                                    // keyboard state, even when no start came first.
                                    2, 3 -> {
                                        if (hasStarted != false) {
                                            sawShow = cmd == TextInputCommand.ShowKeyboard
                                        }
                                    }
                                }
                            } while (++index < limit)
                        }
                    }
                    // The queue is cleared only after the whole scan, so each command is applied
                    // at most once.
                    cmdQueue.clear()
                    val inputManager = controller.inputMethodManager
                    // After a start, input is restarted before the keyboard changes; after a stop,
                    // it is restarted afterwards. For example, [start, hide] gives hasStarted true
                    // and sawShow false, so input restarts and then the keyboard hides. [stop,
                    // show] leaves both flags false, so the keyboard hides first and input
                    // restarts last.
                    if (hasStarted == true) {
                        ((inputManager.immLazy as Lazy<*>).value as InputMethodManager)
                            .restartInput(inputManager.view as View)
                    }
                    sawShow?.let { show ->
                        val keyboard = (inputManager.keyboardHost as KeyboardControllerHolder).controller as KeyboardController
                        if (show) {
                            keyboard.show()
                        } else {
                            keyboard.hide()
                        }
                    }
                    if (hasStarted == false) {
                        ((inputManager.immLazy as Lazy<*>).value as InputMethodManager)
                            .restartInput(inputManager.view as View)
                    }
                }
                return
            }

            2 -> {
                PostedAction.runPosted(payload as PostedAction)
                return
            }

            3 -> {
                (payload as Action).invoke()
                return
            }

            4 -> {
                // Kind 4 samples CPU time for tracker.pid from its stat line. It scales the tick
                // counts by tickScale and turns the change since the previous sample into user and
                // system percentages.
                val tracker = payload as CpuTracker
                if (!tracker.stopped) {
                    var thisSample: CpuSample? = null
                    try {
                        val reader =
                            RandomAccessFile("/proc/" + tracker.pid + "/stat", "r")
                        val line = reader.use { it.readLine() }
                        val nowMs = System.currentTimeMillis()
                        val fields = line
                            .split(" ".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // Fields 13/15 and 14/16 of the stat line hold the user and system times
                        val userTicks =
                            fields[13].toFloat() + fields[15].toFloat()
                        val systemTicks =
                            fields[14].toFloat() + fields[16].toFloat()
                        thisSample = CpuSample(
                            nowMs,
                            userTicks * tracker.tickScale,
                            systemTicks * tracker.tickScale
                        )
                    } catch (cpuTrackerException: IOException) {
                        // A stat line that cannot be read stops the tracker. thisSample then stays
                        // null, so nothing is recorded in this run.
                        tracker.logger.warn(
                            "CPU stats could not be found or could not be read. Disabling LogRocket CPU Tracker.",
                            cpuTrackerException
                        )
                        tracker.stop()
                    } catch (cpuTrackerException: SecurityException) {
                        tracker.logger.warn(
                            "CPU stats could not be found or could not be read. Disabling LogRocket CPU Tracker.",
                            cpuTrackerException
                        )
                        tracker.stop()
                    }

                    if (thisSample != null) {
                        // A cleared core reference also stops the tracker, and the new sample is
                        // dropped without being stored as lastSample.
                        val core = tracker.coreReference.get() as com.logrocket.core.g_2?
                        if (core == null) {
                            tracker.stop()
                        }
                        if (core != null) {
                            val currentKey = AppEnvironment.keyOf(core.b.m)
                            val previousKey = (tracker.batchBuilder.d as CpuMetricsBatch).currentKey()
                            // When the key changes, a batch whose key is non-empty is flushed
                            // before the new key is set, so each flushed batch carries one key. An
                            // initial null or empty key is simply replaced.
                            if (currentKey != previousKey) {
                                if (previousKey != null && !previousKey.isEmpty()) {
                                    tracker.flush()
                                }
                                val batchBuilder = tracker.batchBuilder
                                batchBuilder.c()
                                CpuMetricsBatch.setKey(batchBuilder.d as CpuMetricsBatch, currentKey)
                            }
                            val prevSample = tracker.lastSample
                            // The first sample only seeds lastSample, because usage needs two
                            // samples. For example, a system delta of 30 and a user delta of 120
                            // over 1500 ms elapsed give 2.0 and 8.0 percent.
                            if (prevSample != null) {
                                val systemDelta = thisSample.systemTime - prevSample.systemTime
                                val userDelta = thisSample.userTime - prevSample.userTime
                                val timestamp = thisSample.timestamp
                                val elapsed = (timestamp - prevSample.timestamp).toFloat()
                                val usageBuilder = CpuUsage.newBuilder()
                                usageBuilder.c()
                                CpuUsage.setTimestamp(usageBuilder.d as CpuUsage, timestamp)
                                usageBuilder.c()
                                CpuUsage.setSystemPercent(usageBuilder.d as CpuUsage, systemDelta / elapsed * 100.0f)
                                usageBuilder.c()
                                CpuUsage.setUserPercent(usageBuilder.d as CpuUsage, userDelta / elapsed * 100.0f)
                                val batchBuilder = tracker.batchBuilder
                                batchBuilder.c()
                                CpuMetricsBatch.addUsage(batchBuilder.d as CpuMetricsBatch, usageBuilder.a() as CpuUsage)
                            }
                            tracker.lastSample = thisSample
                            // A batch is flushed once it holds ten usages, in addition to the
                            // flush on a key change.
                            if ((tracker.batchBuilder.d as CpuMetricsBatch).usageCount() >= 10) {
                                tracker.flush()
                            }
                        }
                    }
                }
                return
            }

            5 -> {
                // Kind 5 samples network bytes. There are three counters: total, mobile and the
                // tracker's uid. A negative stored value turns that counter off for good.
                // Otherwise the bytes sent plus received since the last reading become the delta.
                val tracker = payload as NetworkTracker
                if (!tracker.stopped) {
                    var totalDelta: Long = 0
                    var mobileDelta: Long = 0
                    var appDelta: Long = 0

                    if (tracker.lastTotalBytes >= 0) {
                        val allTx = TrafficStats.getTotalTxBytes()
                        val allRx = TrafficStats.getTotalRxBytes()
                        // -1 marks a reading where either direction is unavailable. The stored
                        // value is at least 0 here, so -1 fails the comparison and the delta stays
                        // 0. For example, stored 1000 and reading 1500 gives a delta of 500 and
                        // stores 1500, while a reading of 800 gives 0 and keeps 1000.
                        val all =
                            if (allTx >= 0 && allRx >= 0) allTx + allRx else -1L
                        val previousTotal = tracker.lastTotalBytes
                        if (all >= previousTotal) {
                            totalDelta = all - previousTotal
                            tracker.lastTotalBytes = all
                        }
                    }

                    if (tracker.lastMobileBytes >= 0) {
                        val mobileTx = TrafficStats.getMobileTxBytes()
                        val mobileRx = TrafficStats.getMobileRxBytes()
                        val mobile =
                            if (mobileTx >= 0 && mobileRx >= 0) mobileTx + mobileRx else -1L
                        val previousMobile = tracker.lastMobileBytes
                        if (mobile >= previousMobile) {
                            mobileDelta = mobile - previousMobile
                            tracker.lastMobileBytes = mobile
                        }
                    }

                    if (tracker.lastUidBytes >= 0) {
                        val my = tracker.uid
                        val myTx = TrafficStats.getUidTxBytes(my)
                        val myRx = TrafficStats.getUidRxBytes(my)
                        val mine = if (myTx >= 0 && myRx >= 0) myTx + myRx else -1L
                        val previousMine = tracker.lastUidBytes
                        if (mine >= previousMine) {
                            appDelta = mine - previousMine
                            tracker.lastUidBytes = mine
                        }
                    }

                    // A sample is added on every run, even when all three deltas are 0.
                    val nowMs = System.currentTimeMillis()
                    val throughput = ThroughputSample.newBuilder()
                    throughput.c()
                    ThroughputSample.setTimestamp(throughput.d as ThroughputSample, nowMs)
                    throughput.c()
                    ThroughputSample.setMobileBytes(throughput.d as ThroughputSample, mobileDelta)
                    throughput.c()
                    ThroughputSample.setTotalBytes(throughput.d as ThroughputSample, totalDelta)
                    throughput.c()
                    ThroughputSample.setAppBytes(throughput.d as ThroughputSample, appDelta)
                    val batchBuilder = tracker.batchBuilder
                    batchBuilder.c()
                    ThroughputBatch.addSample(batchBuilder.d as ThroughputBatch, throughput.a() as ThroughputSample)

                    // Once the batch holds batchSize samples, it goes to the core and a fresh
                    // builder replaces it. If the core is gone, the tracker is marked stopped, its
                    // task is cancelled, and the full batch is left in place.
                    if ((tracker.batchBuilder.d as ThroughputBatch).sampleCount() >= tracker.batchSize) {
                        tracker.logger.debug(
                            "Sending network throughput. Total measurements: " + (tracker.batchBuilder.d as ThroughputBatch).sampleCount()
                        )
                        if ((tracker.batchBuilder.d as ThroughputBatch).sampleCount() != 0) {
                            // Buffer has elements, it's time to dump out the buffer.
                            val aCore = tracker.coreReference.get() as com.logrocket.core.g_2?
                            if (aCore == null) {
                                // If the core has already been cleaned up, mark as "canceled"
                                tracker.stopped = true
                                val task = tracker.task
                                task?.cancel()
                            }

                            if (aCore != null) {
                                aCore.a(
                                    23,
                                    tracker.batchBuilder
                                )
                                tracker.batchBuilder = ThroughputBatch.newBuilder()
                            }
                        }
                    }
                }
                return
            }

            6 -> {
                (payload as CarouselLayoutManager).q0()
                return
            }

            7 -> {
                run {
                    // Kind 7 runs the task's action and then, in the finally block, always clears
                    // pending under the task's lock and schedules the next run after interval. A
                    // throwing action is printed, not rethrown, and the repetition continues.
                    val task = payload as ScheduledTask
                    try {
                        (task.action as Runnable).run()
                    } catch (error: Throwable) {
                        error.printStackTrace()
                    } finally {
                        synchronized(task.lock) { task.pending = null }
                        task.schedule(task.interval)
                    }
                }
                return
            }

            8 -> {
                (payload as TextSelectionPaint).refresh()
                return
            }

            9 -> {
                (payload as ComponentActivity).invalidateOptionsMenu()
                return
            }

            10 -> {
                val owner = payload as androidx.activity.m_2
                val report = owner.d
                // The stored runnable runs at most once. It is cleared afterwards, so a later run
                // of this kind finds null and does nothing.
                if (report != null) {
                    report.run()
                    owner.d = null
                }
                return
            }

            11 -> {
                androidx.activity.n_2.a(payload as androidx.activity.n_2)
                return
            }

            12 -> {
                // Kind 12 dispatches ON_PAUSE when resumedCount is 0 and records this in e.
                // ON_STOP follows in the same run only when a is also 0, and that check reads the
                // e just set, so both events can fire together.
                val owner = payload as androidx.lifecycle.f0_2
                val resumedCount = owner.d
                val registry = owner.m
                if (resumedCount == 0) {
                    owner.e = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.e) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.g = true
                }
                return
            }

            13 -> {
                // Kind 13 cancels the worker's coroutine job only if the worker's future has
                // already been cancelled; otherwise nothing happens.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") (payload as CoroutineWorker).let { if (it.future.isCancelled) it.job.cancel(null) }
                return
            }

            14 -> {
                // Kind 14 recreates the activity, and an activity that is already finishing is
                // left alone.
                val activity = payload as Activity
                run recreate@{
                    if (!activity.isFinishing) {
                        val sdk = Build.VERSION.SDK_INT
                        // From SDK 28 onward, the platform recreate() is used directly with no
                        // reflection.
                        if (sdk >= 28) {
                            activity.recreate()
                        } else {
                            // SDK 26 and 27 need the reflected relaunch method. Below 26, plain
                            // recreate() runs inside the same callback wrapping. In both cases, at
                            // least one reflected stop method must exist, or the code goes
                            // straight to the fallback.
                            val hacked = sdk == 26 || sdk == 27
                            val relaunchMethod = ActivityRecreator.relaunchMethod
                            if ((!hacked || relaunchMethod != null) &&
                                (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null)
                            ) {
                                run attempt@{
                                    val token: Any
                                    val activityThread: Any
                                    val application: Application
                                    val actLifecycleCb: LifecycleCheckCallbacks
                                    try {
                                        // A null token or thread, or any error while reading them
                                        // or registering the callbacks, leaves the attempt. The
                                        // plain recreate after the attempt then runs.
                                        token = ActivityRecreator.tokenField.get(activity) ?: return@attempt
                                        activityThread = ActivityRecreator.threadField.get(activity) ?: return@attempt
                                        application = activity.application
                                        actLifecycleCb = LifecycleCheckCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(actLifecycleCb)
                                    } catch (t: Throwable) {
                                        return@attempt
                                    }
                                    val main = ActivityRecreator.mainHandler
                                    try {
                                        // Before relaunching, a kind-16 SwitchRunnable carrying
                                        // the callbacks and the token is posted to the main
                                        // handler. A kind-17 SwitchRunnable carrying the
                                        // application and the callbacks is posted in the finally
                                        // block, so it is queued even if the relaunch throws.
                                        main.post(SwitchRunnable(16, actLifecycleCb, token, false))
                                        try {
                                            if (hacked) {
                                                // The arguments are passed by position, so their
                                                // order and count must match the reflected method's
                                                // parameters.
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    java.lang.Boolean.FALSE,
                                                    null,
                                                    null,
                                                    java.lang.Boolean.FALSE,
                                                    java.lang.Boolean.FALSE,
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            main.post(SwitchRunnable(17, application, actLifecycleCb, false))
                                        }
                                        // On success, the return skips the fallback. A throw from
                                        // posting or relaunching is swallowed, and the plain
                                        // recreate below runs instead.
                                        return@recreate
                                    } catch (t: Throwable) {
                                    }
                                }
                            }
                            // Any failed step of the relaunch path falls back to a plain recreate
                            activity.recreate()
                        }
                    }
                }

                return
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = payload as (Any?) -> Unit
                AFLogger.a(listener)
                return
            }

            16 -> {
                (payload as com.google.android.material.timepicker.e_2).l()
                return
            }

            17 -> {
                com.google.firebase.messaging.i_2.a(payload as Intent)
                return
            }

            18 -> {
                // Kind 18 writes the whole queue into one string under queueKey, with each item
                // followed by the separator. For example, ["a", "b"] with "," becomes "a,b,". An
                // empty queue stores an empty string.
                val prefsQueue = payload as SharedPreferencesQueue
                // The deque's monitor is held for the whole write. commit() writes synchronously,
                // so the saved string matches the items that were iterated.
                synchronized(prefsQueue.queue as ArrayDeque<*>) {
                    val editor = (prefsQueue.preferences as SharedPreferences).edit()
                    val key = prefsQueue.queueKey as String
                    val builder = StringBuilder()
                    for (s in prefsQueue.queue as ArrayDeque<*>) {
                        builder.append(s as String)
                        builder.append(prefsQueue.itemSeparator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
                return
            }

            19 -> {
                val task = payload as com.google.firebase.messaging.A_2
                task.a.action
                // Completes the task with a null result.
                task.b.trySetResult(null)
                return
            }
        }

        if (kind == 20) {
            // Kind 20 builds the crash report body first, so a JSON error means nothing is
            // uploaded or written.
            val reporter = payload as CrashReportTask
            val logger: Logger = reporter.logger as TaggedLogger
            val report = reporter.report as com.logrocket.core.e_2
            try {
                val body = report.e()
                // Bodies that could not be uploaded are kept on disk
                if (!report.c((report.c as com.logrocket.core.z_2).a, body)) {
                    ByteFiles.writeBytes((reporter.store as CrashStore).reportFile(), body)
                }
                return
            } catch (exception: JSONException) {
                logger.error("Error while building crash report body", exception)
                return
            } catch (exception: IOException) {
                // Upload errors are only logged. Because the exception skips the write, the body
                // is not kept on disk in these cases.
                logger.error("Error while attempting to upload crash report", exception)
            } catch (exception: RuntimeException) {
                logger.error("Error while attempting to upload crash report", exception)
            }
            return
        }
        if (kind == 21) {
            run {
                // Kind 21 captures a frame. It clears m under lock i, has CaptureRunnable collect
                // bitmaps on the main thread, and blocks this thread until that finishes. It then
                // encodes and sends the bitmaps and the graphics data.
                val runnable = payload as com.logrocket.core.u_2
                try {
                    synchronized(runnable.i) { runnable.m = null }
                    val countDownLatch_ = CountDownLatch(1)
                    val collected = ArrayList<Any>()
                    val millis = System.currentTimeMillis()
                    val helper = CaptureRunnable(runnable, collected, countDownLatch_, 6)
                    // The main-thread Handler is created lazily and cached in handlerRef, so later
                    // runs reuse the same Handler.
                    val handlerRef = MainThread.handlerRef
                    var handler = handlerRef.get() as Handler?
                    if (handler == null) {
                        val mainLooper = Looper.getMainLooper()
                        handler = Handler(mainLooper)
                        handlerRef.set(handler)
                    }
                    // Posting at the front of the queue runs the capture ahead of other pending
                    // main-thread messages. The await below blocks until the helper counts the
                    // single-count latch down.
                    handler.postAtFrontOfQueue(helper)
                    try {
                        countDownLatch_.await()
                        // millis2 - millis becomes captureWaitMillis, the time spent posting the
                        // capture and waiting for it.
                        val millis2 = System.currentTimeMillis()
                        val map = runnable.f.c()
                        if (!map.isEmpty()) {
                            val startTimeInMillis = System.currentTimeMillis()
                            val bitmapSetBuilder = BitmapSet.newBuilder()
                            val iterator_ = map.entries.iterator()
                            var numOfBytes: Int = 0
                            while (iterator_.hasNext()) {
                                val next = iterator_.next()
                                val bitmap = next.value as Bitmap
                                // Recycled bitmaps are skipped. Each other bitmap is compressed to
                                // WEBP at quality 50 and recycled right after, whether or not its
                                // bytes are kept.
                                if (bitmap.isRecycled) {
                                    continue
                                }
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                bitmap.compress(Bitmap.CompressFormat.WEBP, 50, byteArrayOutputStream)
                                bitmap.recycle()
                                val byteArray = byteArrayOutputStream.toByteArray()
                                numOfBytes += byteArray.size
                                // An image over 15000 bytes is dropped and its size removed from
                                // the running total. The loop stops once the total passes 150000.
                                // For example, ten 14000-byte images reach 140000; an eleventh
                                // makes 154000, so it is left out and the loop ends.
                                if (byteArray.size > 15000) {
                                    numOfBytes -= byteArray.size
                                } else {
                                    if (numOfBytes > 150000) {
                                        break
                                    }
                                    val key = next.key as Int
                                    val encodedBitmapBuilder = EncodedBitmap.newBuilder()
                                    val length = byteArray.size
                                    com.google.protobuf.j_2.m(0, length, byteArray.size)
                                    // Copies the encoded bytes into a fresh array for the byte string
                                    val copy: ByteArray
                                    when (com.google.protobuf.j_2.e.a) {
                                        0 -> copy = Arrays.copyOfRange(byteArray, 0, length)
                                        else -> {
                                            copy = ByteArray(length)
                                            System.arraycopy(byteArray, 0, copy, 0, length)
                                        }
                                    }
                                    val byteString = com.google.protobuf.ByteString.copyFrom(copy)
                                    encodedBitmapBuilder.c()
                                    EncodedBitmap.setData(encodedBitmapBuilder.d as EncodedBitmap, byteString)
                                    val encodedBitmap = encodedBitmapBuilder.a() as EncodedBitmap
                                    bitmapSetBuilder.c()
                                    BitmapSet.mutableBitmaps(bitmapSetBuilder.d as BitmapSet)
                                        .put(key, encodedBitmap)
                                }
                            }
                            // Bitmaps not reached before the break are recycled here, so every
                            // bitmap in the map is recycled by the end of this block.
                            for (bitmap2 in map.values) {
                                if (!(bitmap2 as Bitmap).isRecycled) {
                                    bitmap2.recycle()
                                }
                            }
                            val millis4 = System.currentTimeMillis()
                            val b = runnable.b
                            val backgroundBuilder = BitmapSetEvent.newBuilder()
                            backgroundBuilder.c()
                            BitmapSetEvent.setBitmaps(backgroundBuilder.d as BitmapSetEvent, bitmapSetBuilder.a() as BitmapSet)
                            backgroundBuilder.c()
                            // The encode duration runs from just before the map walk to after the
                            // final recycling pass.
                            BitmapSetEvent.setEncodeDuration(backgroundBuilder.d as BitmapSetEvent, millis4 - startTimeInMillis)
                            b.a(9, backgroundBuilder)
                        }
                        // getRealMetrics reports the full display size without subtracting system
                        // decoration areas, and those pixel sizes go to w.m with the wait time.
                        val displayMetrics = DisplayMetrics()
                        AppEnvironment.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                        val w = runnable.f.l
                        val widthPixels = displayMetrics.widthPixels
                        val heightPixels = displayMetrics.heightPixels
                        val captureWaitMillis = millis2 - millis
                        val generateTime = w.m(
                            captureWaitMillis,
                            widthPixels, heightPixels
                        )
                        // Only when w.m returns entries is the list in n swapped for a fresh one.
                        // A non-empty old list is forwarded using the same timestamp millis5 as
                        // the send that follows.
                        if (generateTime.size() != 0) {
                            val millis5 = System.currentTimeMillis()
                            val graphics = runnable.f.l
                            val generateTime2 = graphics.n
                            graphics.n = ArrayList()
                            if (!generateTime2.isEmpty()) {
                                runnable.n.j(generateTime2, millis5)
                            }
                            runnable.b.f(12, generateTime, null, false, millis5)
                        }
                        runnable.b.g(captureWaitMillis)
                    } catch (interrupted: InterruptedException) {
                        // An interrupt is reported only while a is not shut down. Either way,
                        // runnable.b() still runs afterwards.
                        if (!runnable.a.isShutdown) {
                            runnable.e.c(
                                "Interrupted while processing frame."
                            )
                            LogRocketCore.k(
                                "Interrupted while processing frame.",
                                interrupted
                            )
                            com.logrocket.core.A_2.c(interrupted)
                        }
                    }
                    runnable.b()
                } catch (throwable: Throwable) {
                    // Any other failure skips runnable.b(). Unless a is already shut down, the
                    // failure is logged and reported, and p is called with errorScanningView.
                    if (!runnable.a.isShutdown) {
                        runnable.d.d("Error scanning views, shutting down LogRocket", throwable)
                        com.logrocket.core.A_2.c(throwable)
                        runnable.c.p("errorScanningView", true, true)
                    }
                }
                return
            }
        }

        if (kind == 22) {
            run {
                // Sends the throwable as an error event to the reporting endpoint
                val art = payload as Throwable
                var connection: HttpURLConnection? = null
                try {
                    val json3 = JSONObject()
                    val rawExceptions_ = JSONArray()
                    val exceptionJson = JSONObject()
                    val json_ = JSONObject()
                    val json_values_ = JSONObject()
                    val json_frames_ = JSONArray()
                    val stack_ = art.stackTrace
                    // Frames are written from the last stack element to the first, so the
                    // outermost call comes first and the throwing frame comes last. A negative
                    // line number leaves lineno out of that frame.
                    for (frameIndex in stack_.size - 1 downTo 0) {
                        val st_ = stack_[frameIndex]
                        val json_frame_ = JSONObject()
                        json_frame_.put("filename", st_.fileName)
                        if (st_.lineNumber >= 0) {
                            json_frame_.put("lineno", st_.lineNumber)
                        }
                        json_frame_.put("function", st_.methodName)
                        json_frame_.put("module", st_.className)
                        json_frames_.put(json_frame_)
                    }
                    json_values_.put("frames", json_frames_)
                    json3.put("type", art.javaClass.canonicalName)
                    json3.put("stacktrace", json_values_)
                    json3.put("value", art.message)
                    rawExceptions_.put(json3)
                    exceptionJson.put("values", rawExceptions_)
                    json_.put("message", art.message)
                    json_.put("logger", "java")
                    json_.put("platform", "java")
                    json_.put("release", "1.12.0")
                    json_.put("environment", "production")
                    json_.put("exception", exceptionJson)
                    // Session identifiers are added only when a core instance exists. appID goes
                    // into tags, and the other three ids go into extra.
                    val core = LogRocketCore.maybeGetInstance()
                    val sessionIds = if (core != null) core.h else null
                    val tags = JSONObject()
                    tags.put("android-version", Build.VERSION.SDK_INT)
                    tags.put("manufacturer", Build.MANUFACTURER)
                    tags.put("model", Build.MODEL)
                    json_.put("tags", tags)
                    if (sessionIds != null) {
                        val extra = JSONObject()
                        tags.put("appID", sessionIds.a)
                        extra.put("recordingID", sessionIds.b)
                        extra.put("sessionID", sessionIds.c)
                        extra.put("tabID", sessionIds.d)
                        json_.put("extra", extra)
                    }
                    val image = JSONObject()
                    image.put("type", "proguard")
                    image.put("uuid", "3d45cac3-088e-43d7-84d5-c1e70fa55351")
                    val images = JSONArray()
                    images.put(image)
                    val debugMeta = JSONObject()
                    debugMeta.put("images", images)
                    json_.put("debug_meta", debugMeta)
                    val url =
                        URL("https://e.logrocket.com/api/2/store/?sentry_version=7&sentry_client=http%2F3.8.0&sentry_key=YOUR_SENTRY_KEY")
                    val proxy = com.logrocket.core.A_2.b
                    // When A_2.b holds a proxy, the connection is opened through it.
                    connection = if (proxy == null) {
                        url.openConnection() as HttpURLConnection
                    } else {
                        url.openConnection(proxy) as HttpURLConnection
                    }
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.setRequestProperty("Origin", "https://app.logrocket.com")
                    connection.doOutput = true
                    // The two-second connect and read timeouts bound how long this thread can
                    // stall on the upload.
                    connection.connectTimeout = 2000
                    connection.readTimeout = 2000
                    val writer = OutputStreamWriter(connection.outputStream)
                    writer.write(json_.toString())
                    writer.flush()
                    com.logrocket.core.A_2.a(connection)
                } catch (t: Throwable) { // Not much we can do here
                }
                // The disconnect has its own try block, so it runs whether or not building or
                // sending failed, and its own errors are ignored as well.
                try {
                    connection?.disconnect()
                } catch (e: Throwable) {
                }
            }
            return
        }
        if (kind == 23) {
            run {
                // Kind 23 posts the given JSON string with the same proxy and timeout handling as
                // the error upload. Failures are ignored, and the finally block always attempts
                // the disconnect.
                val requestJson = payload as String
                var con: HttpURLConnection? = null
                try {
                    val url =
                        URL("https://r.logrocket.io/s")
                    val proxy = com.logrocket.core.A_2.b
                    if (proxy == null) {
                        con = url.openConnection() as HttpURLConnection
                    } else {
                        con = url.openConnection(proxy) as HttpURLConnection
                    }
                    con!!.requestMethod = "POST"
                    con.setRequestProperty("Content-Type", "application/json")
                    con.doOutput = true
                    con.connectTimeout = 2000
                    con.readTimeout = 2000
                    val writer = OutputStreamWriter(con.outputStream)
                    writer.write(requestJson)
                    writer.flush()
                    com.logrocket.core.A_2.a(con)
                } catch (ignored: Throwable) {
                    // Not much we can do here
                } finally {
                    try {
                        con?.disconnect()
                    } catch (ignored: Throwable) {
                    }
                }
                return
            }
        }
        if (kind == 24) {
            run {
                // Kind 24 handles scroll tracking. Under the collector's monitor, each tracked
                // view is compared with its stored position; views that moved stay tracked with
                // the new position, and views that stopped are dropped.
                val telemetryCollector = payload as TelemetryCollector
                synchronized(telemetryCollector) {
                    @Suppress("UNCHECKED_CAST")
                    val positions = telemetryCollector.ids as WeakHashMap<View, com.logrocket.core.graphics.e_2>
                    if (positions.isNotEmpty()) {
                        val toBeRemoved_ = HashSet<View>()
                        for ((toBeSampled_, previous_) in positions) {
                            val scrollX = toBeSampled_.scrollX
                            val scrollY = toBeSampled_.scrollY
                            // List views compare their first visible position with the stored b.
                            // Scroll views compare both offsets: stored (0, 120) with the view
                            // still at (0, 120) is removed, while (0, 300) replaces the stored
                            // pair and keeps the view for the next run.
                            if (toBeSampled_ is AbsListView) {
                                val currentPosition_ =
                                    toBeSampled_.firstVisiblePosition
                                if (currentPosition_ == previous_.b) {
                                    toBeRemoved_.add(toBeSampled_)
                                } else {
                                    positions[toBeSampled_] =
                                        com.logrocket.core.graphics.e_2(
                                            0,
                                            currentPosition_
                                        )
                                }
                            } else if (toBeSampled_ is ScrollView || toBeSampled_ is HorizontalScrollView) {
                                if (previous_.a == scrollX && previous_.b == scrollY) {
                                    toBeRemoved_.add(toBeSampled_)
                                } else {
                                    positions[toBeSampled_] =
                                        com.logrocket.core.graphics.e_2(
                                            scrollX,
                                            scrollY
                                        )
                                }
                            } else {
                                // Any other view stays tracked only while getScrollState reports
                                // 1.
                                if (telemetryCollector.getScrollState(
                                        toBeSampled_
                                    ) != 1
                                ) {
                                    toBeRemoved_.add(toBeSampled_)
                                }
                            }
                        }
                        // Removals are applied after the loop, so the map is never changed
                        // structurally while it is being iterated. Replacing the value of an
                        // existing key inside the loop is not a structural change.
                        for (v in toBeRemoved_) {
                            positions.remove(v)
                        }
                        // When nothing is left to track, the scanner's flag k is switched from
                        // true to false and b() is called. compareAndSet makes this happen only
                        // once for each time the flag was set.
                        if (positions.isEmpty()) {
                            val core_ =
                                LogRocketCore.maybeGetInstance()
                            if (core_ != null) {
                                val scanner = core_.k
                                if (scanner.k.compareAndSet(true, false)) {
                                    scanner.b()
                                }
                            }
                        }
                    }
                }
                return
            }
        }
        if (kind == 25) {
            run {
                // Kind 25 posts the payload unchanged to the actor event bus.
                Actor.getEventBus().post(payload)
            }
            return
        }
        if (kind == 26) {
            run {
                val overlayControl = payload as OverlayControl
                overlayControl.hide()
            }
            return
        }
        if (kind == 27) {
            run {
                val calculatingMeasurementsLoadingFragment = payload as CalculatingMeasurementsLoadingFragment
                calculatingMeasurementsLoadingFragment.afterUpload()
            }
            return
        }
        if (kind == 28) {
            run {
                val adjustVolumeFragment_ =
                    payload as AdjustVolumeFragment
                adjustVolumeFragment_.openNextScreen()
            }
            return
        }

        // Every kind without its own branch ends here, so its payload must be this fragment. The
        // sign-up screen is opened, and firstOpening is set to false afterwards.
        val measurementCompleteLoggedOutFragment_ = payload as MeasurementCompleteLoggedOutFragment
        measurementCompleteLoggedOutFragment_.run { openSignUpScreen(); firstOpening = false }
    }
}
