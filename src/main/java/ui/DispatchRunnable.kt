/*
 * Runs one of many small UI, database, connection-pool and scheduling jobs as a Runnable, with
 * kind selecting both how target is cast and which branch of run executes. Kinds 17 and 18 repost
 * this same instance, and the default branch hands it to an executor when a task fails, so one
 * object can drive a repeating loop. Kinds 2 and 11 and the default branch loop on the calling
 * thread until an interrupt, an empty pool or a missing task ends them. Kind 5 calls
 * collectInvalidatedIds inside a write transaction it opens itself.
 */
package ui

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.v0_2
import androidx.viewpager.widget.ViewPager
import androidx.work.r_2

import actionbar.ToolbarMenuHost

import com.google.android.filament.android.DisplayHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.p

import connections.IdleConnectionPool

import deeplink.QueueTrigger
import deeplink.SessionController
import deeplink.WaitLock

import drag.DragHelper

import java.lang.ref.ReferenceQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import loading.SpinnerView

import menus.ItemMenu

import org.json.JSONObject

import platform.HostView

import pooling.PooledConnection

import queries.SimpleQuery

import refs.TrackedReference

import scrolling.ListAutoScroller

import sheets.SettleTracker

import sockets.SocketUtils

import tasks.TaskScheduler

import tracking.ObserverEntry
import tracking.TableChangeTracker

import util.TaskLogging
import util.ThreadFlagHolder

import workers.ControllerHolder
import workers.WorkExecution

/**
 * target must match the type its kind casts to; any kind not listed below, above 20 or negative,
 * treats it as a TaskScheduler.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Shortcut for kind 13, which waits on the work execution's result future.
     */
    constructor(work: WorkExecution, tag: String) : this(work, 13)

    /**
     * Reads the first column of every row flagged invalidated = 1, then runs the cleanup statement
     * only if at least one id was found. An empty result leaves the log table untouched. Kind 5
     * wraps both steps in one write transaction, so the select and the cleanup see the same rows.
     * Throws if cleanupStatement is null while ids exist.
     */
    fun collectInvalidatedIds(): Set<Int> {
        val tracker = target as TableChangeTracker
        val ids = buildSet<Int> {
            tracker.database.query(
                SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 0)
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        if (ids.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val statement = requireNotNull(tracker.cleanupStatement)
            statement.execute()
        }
        return ids
    }

    override fun run() {
        when (kind) {
            // Assigning the current text back to itself sets it again on the view.
            0 -> (target as TextView).apply { text = text }
            1 -> (target as DisplayHelper).updateDisplayInfo()
            2 -> {
                // Blocks on the reference queue and hands on every dequeued reference, endlessly.
                // An InterruptedException ends the loop, and the thread's interrupt flag is
                // restored before returning so callers can still see it.
                val cleaner = target as p
                while (true) try {
                    while (true) {
                        cleaner.d((cleaner.c as ReferenceQueue<*>).remove() as TrackedReference)
                    }
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    return
                }
            }
            // Sets the thread-local flag on whichever thread runs this, not on the thread that
            // posted it.
            3 -> ((target as ThreadFlagHolder).flag as ThreadLocal<Boolean>).set(true)
            4 -> (target as SettleTracker).apply {
                isPending = false
                val b = (behavior as BottomSheetBehavior<*>)
                // The drag helper and setStateInternal are private to BottomSheetBehavior, so both
                // are reached by reflection. A null helper falls through to the state check.
                val dragHelper = BottomSheetBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.get(b) as androidx.customview.widget.ViewDragHelper?
                // While the drag helper keeps settling, continueSettling gets the same
                // targetState. Once it stops and the state is still STATE_SETTLING, setStateInternal receives
                // targetState.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    continueSettling(targetState)
                } else if (b.state == BottomSheetBehavior.STATE_SETTLING) {
                    BottomSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(b, targetState)
                }
            }
            5 -> {
                val tracker = target as TableChangeTracker
                // The read lock on closeLock keeps the database open for the whole refresh and is
                // released in finally, including on the early return below.
                val lock = tracker.database.closeLock.readLock()
                lock.lock()
                val stale: Set<Int> = try {
                    // compareAndSet lets only one caller consume a pending refresh. If a
                    // transaction is already open, the refresh is skipped and the flag stays
                    // cleared.
                    if (tracker.canRefresh() && tracker.pendingRefresh.compareAndSet(true, false) &&
                        !tracker.database.openHelper().writableDatabase().inTransaction()
                    ) {
                        val writableDb = tracker.database.openHelper().writableDatabase()
                        writableDb.beginTransaction()
                        try {
                            val ids = collectInvalidatedIds()
                            writableDb.setTransactionSuccessful()
                            ids
                        } finally {
                            writableDb.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // Database errors count as nothing invalidated, so observers are not notified.
                    emptySet()
                } catch (e: SQLiteException) {
                    emptySet()
                } finally {
                    lock.unlock()
                }
                if (stale.isNotEmpty()) {
                    // Notification runs after the close lock is released but under the observers
                    // monitor, and each observer receives the full stale id set.
                    synchronized(tracker.observers) {
                        for (observer in tracker.observers) {
                            ((observer as Map.Entry<*, *>).value as ObserverEntry).notifyTables(stale)
                        }
                    }
                }
            }
            6 -> (target as v0_2).apply {
                x = null
                drawableStateChanged()
            }
            7 -> (target as SearchAutoComplete).apply {
                // Shows the keyboard only when a show request is pending, then clears that flag so
                // the request fires once.
                if (SearchAutoComplete::class.java.getDeclaredField("mHasPendingShowSoftInputRequest").apply { isAccessible = true }.getBoolean(this)) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, 0)
                    SearchAutoComplete::class.java.getDeclaredField("mHasPendingShowSoftInputRequest").apply { isAccessible = true }.setBoolean(this, false)
                }
            }
            8 -> (target as Toolbar).showOverflowMenu()
            9 -> (target as ViewPager).apply {
                // Sets the scroll state to idle before populate recomputes pages; both members are
                // private, so they are reached by reflection.
                ViewPager::class.java.getDeclaredMethod("setScrollState", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(this, ViewPager.SCROLL_STATE_IDLE)
                ViewPager::class.java.getDeclaredMethod("populate").apply { isAccessible = true }.invoke(this)
            }
            10 -> (target as com.bumptech.glide.l).apply {
                e.g(this)
            }
            11 -> {
                val pool = target as IdleConnectionPool
                while (true) {
                    val now = System.nanoTime()
                    var stale: PooledConnection? = null
                    // One pass under the pool lock counts active and idle connections and marks
                    // the longest-idle one as stale. The result is null to close it now, a
                    // positive wait in nanoseconds, or -1 when the pool is empty.
                    val waitNanos: Long? = synchronized(pool) {
                        var longestIdleDurationNs = Long.MIN_VALUE
                        var idleConnectionCount = 0
                        var activeConnectionCount = 0
                        for (connection in pool.connections) {
                            if (pool.countActiveCalls(connection, now) > 0) {
                                activeConnectionCount++
                                continue
                            }
                            idleConnectionCount++

                            val idleDurationNs = now - connection.idleAtNanos
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                stale = connection
                            }
                        }

                        val keepAliveNs = pool.keepAliveNanos
                        when {
                            // Evicts when the longest idle time reaches keepAliveNanos, or when
                            // more connections are idle than maxIdleConnections allows.
                            longestIdleDurationNs >= keepAliveNs ||
                                    idleConnectionCount > pool.maxIdleConnections -> {
                                // We've chosen a connection to evict.
                                pool.connections.remove(stale)
                                null
                            }

                            // Example: with a 300 s keep-alive and a longest idle time of 120 s,
                            // the loop waits 180 s.
                            idleConnectionCount > 0 -> {
                                // A connection will be ready to evict soon.
                                keepAliveNs - longestIdleDurationNs
                            }

                            activeConnectionCount > 0 -> {
                                // All connections are in use. It'll be at least the keep alive duration 'til we run again.
                                keepAliveNs
                            }

                            else -> {
                                // No connections, idle or active.
                                -1L
                            }
                        }
                    }
                    val delayNanos = if (waitNanos == null) {
                        // The socket is closed outside the lock and the loop repeats at once,
                        // since more connections may be evictable.
                        SocketUtils.closeQuietly(stale!!.socket)
                        0L
                    } else {
                        waitNanos
                    }
                    // -1 means there are no connections at all, which ends the cleanup loop.
                    if (delayNanos == -1L) {
                        return
                    }
                    if (delayNanos > 0L) {
                        // Splits the delay for Object.wait; for example, 1,500,000 ns becomes 1 ms
                        // plus 500,000 ns. A notify on the pool can end the wait early.
                        val waitMillis = delayNanos / 1000000L
                        val remainderNanos = delayNanos - waitMillis * 1000000L
                        synchronized(pool) {
                            try {
                                (pool as java.lang.Object).wait(waitMillis, remainderNanos.toInt())
                            } catch (e: InterruptedException) {
                            }
                        }
                    }
                }
            }
            12 -> (target as ToolbarMenuHost).apply {
                val cb = windowCallback
                val menu = obtainMenu()
                val superMenu = menu as? ItemMenu
                // Item updates are suspended while the menu is rebuilt and resumed in finally,
                // even if a callback throws.
                superMenu?.suspendItemUpdates()
                try {
                    menu.clear()
                    // If the window callback declines to create or prepare the options panel, the
                    // menu is cleared again so no partial items remain.
                    if (!(cb.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) &&
                                cb.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu))) {
                        menu.clear()
                    }
                } finally {
                    superMenu?.resumeItemUpdates()
                }
            }
            13 -> (target as WorkExecution).apply {
                try {
                    // Blocks until the result future completes. A non-null result is stored in
                    // result; cancellation, interruption or failure leave result unchanged.
                    val workResult = resultFuture.get() as androidx.work.p?
                    if (workResult == null) {
                        r_2.a()
                    } else {
                        r_2.a()
                        result = workResult
                    }
                } catch (e: CancellationException) {
                    r_2.a()
                } catch (e: InterruptedException) {
                    r_2.a()
                } catch (e: ExecutionException) {
                    r_2.a()
                } finally {
                    // finishWork runs on every path, including a null result and every caught
                    // exception.
                    finishWork()
                }
            }
            14 -> (target as QueueTrigger).controller.processQueue()
            15 -> {
                val sessionController = (target as ControllerHolder).controller as SessionController
                // Releases the wait lock before the queue is processed.
                sessionController.requestQueue.unlock(WaitLock.STRONG_MATCH_PENDING_WAIT_LOCK)
                sessionController.processQueue()
            }
            16 -> android.support.v4.media.session.b_2.f(
                android.support.v4.media.session.b_2.e(target as JSONObject, "")
            )
            17 -> (target as ListAutoScroller).apply {
                if (animating) {
                    // After a restart request, the scroller's timing is reset to now, with no stop
                    // time and a stopValue of 0.5.
                    if (needsReset) {
                        needsReset = false
                        val start = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = start
                        scroller.stopTime = -1L
                        scroller.lastTime = start
                        scroller.stopValue = 0.5f
                    }
                    // Ends the animation once the ramp-down after a set stop time has elapsed, or
                    // as soon as shouldAnimate returns false; in that case nothing is reposted.
                    if (scroller.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration ||
                        !shouldAnimate()
                    ) {
                        animating = false
                    } else {
                        // A single ACTION_CANCEL goes to targetView before the first scroll step,
                        // and clearing needsCancel makes it one-shot.
                        if (needsCancel) {
                            needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            targetView.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        if (scroller.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(currentTime)
                        val elapsed = currentTime - scroller.lastTime
                        scroller.lastTime = currentTime
                        // The factor 4v(1 - v) peaks at v = 0.5. For example, with value 0.5, 16
                        // ms elapsed and targetVelocityY 2, the list scrolls 16 * 1.0 * 2 = 32.
                        val dy = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY).toInt()
                        listView.scrollListBy(dy)
                        // Reposting on the next animation frame continues the scroll until the
                        // stop check above succeeds.
                        targetView.postOnAnimation(this@DispatchRunnable)
                    }
                }
            }
            18 -> (target as SpinnerView).apply {
                // Advances the sweep by 30 degrees and wraps at 360; for example, 340 becomes 370,
                // which is stored as 10.
                var newCurrentSweep = currentSweep + 30f
                if (newCurrentSweep < 360) {
                    currentSweep = newCurrentSweep
                } else {
                    newCurrentSweep -= 360
                    currentSweep = newCurrentSweep
                }
                invalidate()
                // Reposts itself after RUN_DELAY_MS while mRunLoader is true, so clearing that
                // flag stops the spinner after the current frame.
                if (mRunLoader) {
                    postDelayed(this@DispatchRunnable, RUN_DELAY_MS)
                }
            }
            19 -> (target as HostView).apply {
                // Drops any other queued run of this runnable before acting.
                removeCallbacks(this@DispatchRunnable)
                val event = lastMotionEvent ?: return
                val isMouseEvent = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                val lastAction = event.actionMasked
                // Resends the last event unless its gesture already ended. Mouse events stop on
                // ACTION_UP or ACTION_HOVER_EXIT, other tools only on ACTION_UP. Hover actions are
                // replayed as ACTION_HOVER_MOVE, all others as ACTION_MOVE.
                val shouldSendEvent = if (isMouseEvent) {
                    lastAction != MotionEvent.ACTION_HOVER_EXIT && lastAction != MotionEvent.ACTION_UP
                } else {
                    lastAction != MotionEvent.ACTION_UP
                }
                if (shouldSendEvent) {
                    val simulatedAction =
                        if (lastAction == MotionEvent.ACTION_HOVER_MOVE ||
                            lastAction == MotionEvent.ACTION_HOVER_ENTER
                        ) MotionEvent.ACTION_HOVER_MOVE
                        else MotionEvent.ACTION_MOVE
                    sendSimulatedEvent(event, simulatedAction, lastEventTime, false)
                }
            }
            20 -> (target as DragHelper).setDragState(0)
            else -> {
                val scheduler = target as TaskScheduler
                while (true) {
                    // awaitTaskToRun is called under the scheduler lock, and a null task ends this
                    // worker loop.
                    val task = synchronized(scheduler) {
                        scheduler.awaitTaskToRun()
                    } ?: return
                    val queue = task.queue!!
                    // Timing is taken only when FINE logging is enabled; otherwise startNs stays
                    // -1 and is never read.
                    val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    val startNs = if (loggable) {
                        val now = System.nanoTime()
                        TaskLogging.log(task, queue, "starting")
                        now
                    } else {
                        -1L
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task)
                    } catch (failure: Throwable) {
                        // Hand the loop to another thread before reporting the failure.
                        val thrown = try {
                            (scheduler.backend.executor as ThreadPoolExecutor).execute(this)
                            failure
                        } catch (executeFailure: Throwable) {
                            executeFailure
                        }
                        if (loggable) {
                            TaskLogging.log(
                                task,
                                queue,
                                "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNs))
                        }
                        // Throws the task's failure, or the executor's error if the hand-off
                        // itself threw, which ends this thread's loop.
                        throw thrown
                    }
                    if (loggable) {
                        TaskLogging.log(
                            task,
                            queue,
                            "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNs))
                    }
                }
            }
        }
    }
}
