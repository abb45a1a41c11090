/*
 * Gathers several unrelated helpers behind one class whose six Any? fields take a different type
 * depending on the constructor. Most instance methods cast those fields to the type they expect,
 * so a method only works on an instance built for it and otherwise throws ClassCastException or
 * NullPointerException. The companion holds stateless helpers for text-selection menus, drawable
 * tinting, directories and tint color lists. An instance built with kind 8 tracks scrolling:
 * recordScrollPointers stores weak references to scrollable views from the gesture's view stack
 * under a pointer id, and flushScrollPositions later removes that entry, records each view's
 * position once and starts a periodic task. Other instances serve as tint id tables for
 * getColorStateList, as the holder of the current event batch, as a builder for DeviceInfo, or as
 * the source of the request parameters that fillBundle gathers before sendRequest sends them.
 */
package app.scroll.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.P0
import androidx.appcompat.widget.ThemeUtils
import androidx.appcompat.widget.v_2
import androidx.recyclerview.widget.RecyclerView
import appinfo.PackageMetadata
import batch.BatchFactory
import batch.BatchKey
import batch.EventBatch
import app.task.TaskRunnable
import codes.HeartbeatCodes
import androidx.core.graphics.ColorUtils
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.logrocket.core.LogRocketCore
import com.logrocket.core.graphics.e_2
import com.logrocket.core.z_2
import androidx.core.content.ContextCompat
import continuations.TaskContinuation
import app.analytics.RecordingEvent
import executors.TaskExecutor
import gesture.GestureState
import heartbeat.HeartbeatController
import heartbeat.HeartbeatSource
import heartbeat.HeartbeatStorage
import inject.Provider
import installations.InstallationsClient
import installations.TokenResult
import layout.LayoutOrientation
import locks.LockPool
import locks.LockProvider
import logging.Logger
import measure.Placeable
import menu.TextMenuItem
import platform.AppHandle
import report.DeviceInfo
import store.KeyValueFileStore
import util.ExecutorFactory
import util.PeriodicTask
import util.ReflectionUtils
import work.Workers
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Deque
import java.util.HashMap
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference

class TelemetryCollector {

    companion object {
        // ============ TEXT SELECTION ============

        @JvmStatic
        fun addMenuItem(menu: Menu, item: TextMenuItem) {
            // Only ordinals 0 to 3 are accepted; any other ordinal throws
            // NoWhenBranchMatchedException before anything is added to the menu.
            val labelRes = when (item.ordinal) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }
            // item.id is the key that updateMenuItem later passes to findItem and removeItem, so
            // ids must be distinct per item.
            menu.add(Menu.NONE, item.id, item.order, labelRes).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Makes the item's presence follow whether an action exists: a non-null action with no
         * item adds it, and a null action with an existing item removes it. In the two remaining
         * cases the menu is left alone, so repeated calls never add duplicates.
         */
        @JvmStatic
        fun updateMenuItem(menu: Menu, item: TextMenuItem, action: (() -> Unit)?) {
            val menuItem = menu.findItem(item.id)
            if (action != null && menuItem == null) {
                addMenuItem(menu, item)
            } else if (action == null && menuItem != null) {
                menu.removeItem(item.id)
            }
        }

        // ============ DRAWABLE UTILS ============

        @JvmStatic
        fun applyTint(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate() gives this drawable its own state, so the filter does not spread to other
            // drawables sharing the same constant state; a null mode falls back to v_2.b.
            drawable.mutate().setColorFilter(
                v_2.c(color, mode ?: v_2.b)
            )
        }

        /**
         * Synchronized on the companion so concurrent callers do not race between the exists check
         * and mkdirs. A plain file at the path is deleted first, and an existing directory returns
         * at once. A failed mkdirs throws nothing, so callers cannot assume the directory exists
         * afterwards.
         */
        @JvmStatic
        @Synchronized
        fun ensureDirectory(directory: File) {
            if (directory.exists()) {
                if (directory.isDirectory) {
                    return
                }
                directory.toString()
                directory.delete()
            }
            if (!directory.mkdirs()) {
                directory.toString()
            }
        }

        /**
         * Children are deleted depth-first because File.delete fails on a non-empty directory; for
         * a plain file listFiles returns null and only the file is deleted. The result reports
         * only the top-level delete, and a child that could not be removed leaves dir non-empty so
         * that delete returns false.
         */
        @JvmStatic
        fun deleteRecursively(dir: File): Boolean {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    deleteRecursively(file)
                }
            }
            return dir.delete()
        }

        /**
         * A null array becomes an empty list; a non-null array is wrapped by asList as a
         * fixed-size view backed by the array, so later writes to the array show through.
         */
        @JvmStatic
        fun <T: Any> asListOrEmpty(array: Array<T?>?): List<T?> {
            return array?.asList() ?: listOf()
        }

        // ============ TINT CONFIGS ============

        @JvmStatic
        fun containsId(array: IntArray, id: Int): Boolean = array.any { it == id }

        /**
         * Builds three size-by-size layers: the frame drawable supplies layers 0 and 2 and the
         * background drawable layer 1. A drawable that is already a BitmapDrawable of exactly that
         * size is reused; otherwise it is drawn into a new ARGB_8888 bitmap. For example, with
         * size 48, a 48x48 BitmapDrawable is kept and a 64x64 one is redrawn at 48x48.
         */
        @JvmStatic
        fun createProgressDrawable(resourceManager: P0, context: Context, sizeRes: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(sizeRes)

            val frameDrawable = resourceManager.c(context, 2131230845)
            val backgroundDrawable = resourceManager.c(context, 2131230846)

            val frame: BitmapDrawable
            val safeFrame: BitmapDrawable
            if (frameDrawable is BitmapDrawable && frameDrawable.intrinsicWidth == size &&
                    frameDrawable.intrinsicHeight == size) {
                frame = frameDrawable
                // The progress layer gets its own BitmapDrawable over the same bitmap, so the tile
                // mode set below does not change layer 0.
                safeFrame = BitmapDrawable(frame.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val c = Canvas(bitmap)
                frameDrawable.setBounds(0, 0, size, size)
                frameDrawable.draw(c)
                frame = BitmapDrawable(bitmap)
                safeFrame = BitmapDrawable(bitmap)
            }

            safeFrame.setTileModeX(Shader.TileMode.REPEAT)

            val background = if (backgroundDrawable !is BitmapDrawable
                || backgroundDrawable.intrinsicWidth != size
                || backgroundDrawable.intrinsicHeight != size
            ) {
                val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val c = Canvas(bmp)
                backgroundDrawable.setBounds(0, 0, size, size)
                backgroundDrawable.draw(c)
                BitmapDrawable(bmp)
            } else {
                backgroundDrawable
            }

            // These ids let framework progress widgets find the track, secondary and primary
            // layers by id.
            return LayerDrawable(arrayOf(frame, background, safeFrame)).apply {
                this.setId(0, android.R.id.background)
                this.setId(1, android.R.id.secondaryProgress)
                this.setId(2, android.R.id.progress)
            }
        }

        /**
         * ColorStateList picks the first state set that matches, so disabled is tested before
         * pressed and focused, and the empty set last acts as the default. compositeColors draws
         * base over color; with color 0, as getColorStateList passes, the pressed and focused
         * entries equal base and the default entry stays transparent.
         */
        @JvmStatic
        fun createTintStateList(context: Context, @ColorInt color: Int): ColorStateList {
            val base = ThemeUtils.getThemeAttrColor(context, 2130968927)
            val disabled = ThemeUtils.getDisabledThemeAttrColor(context, 2130968922)

            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf()
            )

            val colors = intArrayOf(
                disabled,
                ColorUtils.compositeColors(base, color),
                ColorUtils.compositeColors(base, color),
                color
            )
            return ColorStateList(states, colors)
        }
    }

    /**
     * Returns width when state holds LayoutOrientation.Horizontal and height otherwise, null
     * included; getEndOffset returns the other dimension. For a 100x40 placeable, horizontal gives
     * 100 and 40, and any other orientation gives 40 and 100.
     */
    fun getStartOffset(bounds: Placeable): Int {
        return if (state as LayoutOrientation? == LayoutOrientation.Horizontal) bounds.width else bounds.height
    }

    fun getEndOffset(bounds: Placeable): Int {
        return if (state as LayoutOrientation? == LayoutOrientation.Horizontal) bounds.height else bounds.width
    }

    // Tint list for a drawable resource, or null when the drawable is not tinted.
    fun getColorStateList(context: Context, resId: Int): ColorStateList? {
        // Single ids are matched first; any remaining id is looked up in the IntArrays held by
        // ids, scrollClass and scrollMethod, which only the int-array constructor fills. On a
        // kind-8 instance those casts throw ClassCastException for ids not matched above. When an
        // id appears in several arrays, the first matching check wins.
        return when (resId) {
            2131230802 -> ContextCompat.getColorStateList(context, 2131099669)
            2131230848 -> ContextCompat.getColorStateList(context, 2131099672)
            2131230847 -> {
                val thumbColors = ThemeUtils.getThemeAttrColorStateList(context, 2130968979)
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                )
                // A stateful theme list supplies its own disabled and default colors; otherwise
                // both come from the same attribute, with the disabled one derived by
                // getDisabledThemeAttrColor. The checked color comes from a separate attribute in
                // both branches.
                val colors = if (thumbColors != null && thumbColors.isStateful) {
                    intArrayOf(
                        thumbColors.getColorForState(states[0], 0),
                        ThemeUtils.getThemeAttrColor(context, 2130968926),
                        thumbColors.defaultColor
                    )
                } else {
                    intArrayOf(
                        ThemeUtils.getDisabledThemeAttrColor(context, 2130968979),
                        ThemeUtils.getThemeAttrColor(context, 2130968926),
                        ThemeUtils.getThemeAttrColor(context, 2130968979)
                    )
                }
                // Disabled is listed before checked, so a view that is both disabled and checked
                // shows the disabled color.
                ColorStateList(states, colors)
            }
            2131230790 -> createTintStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968922))
            2131230784 -> createTintStateList(context, 0)
            2131230789 -> createTintStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968920))
            2131230843, 2131230844 -> ContextCompat.getColorStateList(context, 2131099671)
            else -> when {
                containsId(ids as IntArray, resId) -> ThemeUtils.getThemeAttrColorStateList(context, 2130968928)
                containsId(scrollClass as IntArray, resId) -> ContextCompat.getColorStateList(context, 2131099668)
                containsId(scrollMethod as IntArray, resId) -> ContextCompat.getColorStateList(context, 2131099667)
                resId == 2131230840 -> ContextCompat.getColorStateList(context, 2131099670)
                else -> null
            }
        }
    }

    /**
     * Reads the scroll state of a RecyclerView through reflection: idle, any other state
     * reported as dragging, or -1 when the view is not a RecyclerView or the call fails.
     */
    fun getScrollState(view: View): Int {
        // Requires the kind-8 layout: scrollClass holds the RecyclerView class and scrollMethod
        // the reflected getScrollState. If either lookup failed, every view gets -1. Any Throwable
        // from invoke or from the Int cast is logged through state, which must then hold a Logger.
        val scrollClass = this.scrollClass as Class<*>?
        val scrollMethod = this.scrollMethod as Method?
        if (scrollClass != null && scrollMethod != null && scrollClass.isInstance(view)) {
            return try {
                val value = scrollMethod.invoke(view) as Int
                if (value == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.SCROLL_STATE_IDLE
                } else {
                    RecyclerView.SCROLL_STATE_DRAGGING
                }
            } catch (e: Throwable) {
                (state as Logger).error("Invoking getScrollState method failed", e)
                -1
            }
        } else {
            return -1
        }
    }

    /**
     * Uses another layout: scrollMethod is a Logger, directory a BatchFactory, ids the lock object
     * and scrollClass an AtomicInteger. Each call takes the next counter value, so successive
     * batches get distinct, increasing sequence numbers. A null ids throws NullPointerException
     * through !!.
     */
    @Throws(IOException::class)
    fun createBatch(): EventBatch {
        (scrollMethod as Logger).debug("Creating a new batch for " + (state as z_2).b())
        val sequencer = this.directory as BatchFactory
        val key = synchronized(this.ids!!) {
            BatchKey(state as z_2?, (scrollClass as AtomicInteger).getAndIncrement())
        }
        return sequencer.create(key)
    }

    /**
     * The first event lazily creates the batch kept in scrollPointers, and later events go to the
     * same batch. Locking the batch makes the closed check, the add and the count increment one
     * step relative to other code that locks the same batch. A closed batch throws without adding
     * anything and stays in the field, so later calls throw too until the field is replaced.
     */
    @Synchronized
    @Throws(IOException::class)
    fun addEvent(event: RecordingEvent) {
        if (this.scrollPointers == null) {
            this.scrollPointers = createBatch()
        }

        val batch = this.scrollPointers as EventBatch
        synchronized(batch) {
            if (batch.closed) {
                throw IOException("Events cannot be added to closed batches! This should never occur in the wild!")
            }
            batch.add(event)
            ++batch.eventCount
        }
    }

    /**
     * Every field except state is required, and each missing one adds its label to the message.
     * For example, with only ids and scrollMethod null, the message ends in " batteryVelocity
     * diskUsed". The casts then expect Double, Int, Boolean, Int, Long and Long, in field order.
     */
    fun build(): DeviceInfo {
        var missing = ""
        if (ids == null) {
            missing += " batteryVelocity"
        }
        if (directory == null) {
            missing += " proximityOn"
        }
        if (scrollPointers == null) {
            missing += " orientation"
        }
        if (scrollClass == null) {
            missing += " ramUsed"
        }
        if (scrollMethod == null) {
            missing += " diskUsed"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return DeviceInfo(
            state as Double?,
            ids as Int?,
            directory as Boolean?,
            scrollPointers as Int?,
            scrollClass as Long?,
            scrollMethod as Long?
        )
    }

    /**
     * continueWith runs TaskContinuation(this, 8) on TaskExecutor(0) once task completes and
     * returns a new task holding the continuation's result.
     */
    fun attachTaskListener(task: Task<*>): Task<*> = task
        .continueWith(TaskExecutor(0), TaskContinuation(this, 8))

    /**
     * Expects state to hold an AppHandle, ids a PackageMetadata, scrollMethod an
     * InstallationsClient, and scrollClass and scrollPointers Providers. It blocks on Tasks.await,
     * which throws IllegalStateException on the main thread. Both "sender" and "subtype" receive
     * subtype.
     */
    fun fillBundle(subtype: String?, scope: String?, bundle: Bundle) {
        bundle.putString("scope", scope)
        bundle.putString("sender", subtype)
        bundle.putString("subtype", subtype)
        val app = this.state as AppHandle
        app.ensureAlive()
        bundle.putString("gmp_app_id", app.options.applicationId)

        val metadata = this.ids as PackageMetadata
        // The version code is cached in metadata under its lock, and 0 means it has not been read
        // yet; if the package is missing it stays 0 and the lookup is repeated on every call.
        val gmsVersion = synchronized(metadata) {
            if (metadata.gmsVersionCode == 0) {
                var info: PackageInfo? = null

                try {
                    info = (metadata.context as Context).packageManager.getPackageInfo("com.google.android.gms", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.toString()
                }

                if (info != null) {
                    metadata.gmsVersionCode = info.versionCode
                }
            }

            metadata.gmsVersionCode
        }
        bundle.putString("gmsv", gmsVersion.toString())
        bundle.putString("osv", Build.VERSION.SDK_INT.toString())
        bundle.putString("app_ver", metadata.appVersion())
        // versionName is loaded lazily under the same lock, so concurrent calls load it once.
        val versionName = synchronized(metadata) {
            if (metadata.versionName == null) {
                metadata.loadVersionInfo()
            }
            metadata.versionName
        }
        bundle.putString("app_ver_name", versionName as String?)

        val firebaseApp = this.state as AppHandle
        firebaseApp.ensureAlive()
        val firebaseAppName = firebaseApp.name

        // Only a hash of the app name is sent: SHA-1 gives 20 bytes, which URL-safe Base64 without
        // padding or line breaks encodes as 27 characters.
        var hash: String
        try {
            val bytes = firebaseAppName.toByteArray()
            val digest = MessageDigest.getInstance("SHA-1").digest(bytes)
            hash = Base64.encodeToString(digest, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        } catch (e: NoSuchAlgorithmException) {
            hash = "[HASH-ERROR]"
        }

        bundle.putString("firebase-app-name-hash", hash)

        // A failed or interrupted token fetch is swallowed, and an empty token is skipped, so the
        // request then goes out without the auth entry.
        try {
            val token = (Tasks.await((this.scrollMethod as InstallationsClient).fetchToken()) as TokenResult).token
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token)
            }
        } catch (e: ExecutionException) {
        } catch (e: InterruptedException) {
        }

        // Unlike the token fetch, failures here are not caught; they propagate to sendRequest,
        // which turns them into a failed task.
        val appId = Tasks.await((this.scrollMethod as InstallationsClient).fetchId()) as String?
        bundle.putString("appid", appId)
        bundle.putString("cliv", "fcm-23.1.2")
        // Heartbeat entries are considered only when both providers return non-null values.
        val hbController = (scrollClass as Provider).get() as HeartbeatSource?
        val providerInfo = (scrollPointers as Provider).get() as LockProvider?
        if (hbController != null && providerInfo != null) {
            val heartbeat = hbController as HeartbeatController
            // The heartbeat is locked first and then its storage. When shouldSend is true, the
            // formatted current date is committed under "last-used-date" and recorded before code
            // 3 is chosen; otherwise the code is 1.
            val heartbeatCode = synchronized(heartbeat) {
                val currentTime = System.currentTimeMillis()
                val storage = heartbeat.storageProvider.get() as HeartbeatStorage
                val shouldSend = synchronized(storage) {
                    storage.shouldSend(currentTime)
                }
                if (shouldSend) {
                    synchronized(storage) {
                        val date = storage.formatDate(System.currentTimeMillis())
                        storage.preferences.edit().putString("last-used-date", date).commit()
                        storage.recordDate(date)
                    }
                    3
                } else {
                    1
                }
            }
            // Code 1 means nothing to report, so both headers are added only when the code is 3.
            if (heartbeatCode != 1) {
                bundle.putString("Firebase-Client-Log-Type", HeartbeatCodes.toCode(heartbeatCode).toString())
                bundle.putString("Firebase-Client", providerInfo.userAgent())
            }
        }
    }

    /**
     * The two checked failures from fillBundle become a failed Task, so callers handle them on one
     * path; any other exception, such as a failed cast, is thrown directly. directory must hold an
     * Rpc.
     */
    fun sendRequest(subtype: String?, scope: String?, bundle: Bundle): Task<Bundle> {
        try {
            this.fillBundle(subtype, scope, bundle)
        } catch (exception: InterruptedException) {
            return Tasks.forException(exception)
        } catch (exception: ExecutionException) {
            return Tasks.forException(exception)
        }
        return (this.directory as Rpc).send(bundle)
    }

    /**
     * The key is the id of the pointer at actionIndex. Views are held weakly so the map does not
     * keep detached views alive, and a RecyclerView counts only when both reflection lookups
     * succeeded. If no view qualifies, nothing is stored and any earlier list for that id stays in
     * place.
     */
    @Synchronized
    fun recordScrollPointers(gesture: GestureState, motionEvent: MotionEvent) {
        val pointerId = motionEvent.getPointerId(motionEvent.actionIndex)
        val scrollableViews = gesture.viewStack as Deque<View>
        val pointers = LinkedList<WeakReference<View>>()

        for (view in scrollableViews) {
            if (view !is AbsListView && view !is HorizontalScrollView && view !is ScrollView) {
                val recyclerClass = this.scrollClass as Class<*>?
                if (recyclerClass != null && this.scrollMethod != null && recyclerClass.isInstance(view)) {
                    pointers.add(WeakReference<View>(view))
                }
            } else {
                pointers.add(WeakReference<View>(view))
            }
        }

        if (!pointers.isEmpty()) {
            (this.scrollPointers as HashMap<Any?, Any?>)[pointerId] = pointers
        }
    }

    /**
     * Removing the entry means each recorded list is handled once. A view already in positions
     * keeps its first value. Scroll views store scrollX and scrollY, list views 0 and the first
     * visible position, and a RecyclerView stores 0 and 0 only while getScrollState reports
     * dragging. Views whose references were cleared are skipped.
     */
    @Synchronized
    fun flushScrollPositions(motionEvent: MotionEvent) {
        val pointerId = motionEvent.getPointerId(motionEvent.actionIndex)
        val pointers = (this.scrollPointers as HashMap<Any?, Any?>).remove(pointerId) as Deque<WeakReference<View>>?

        if (pointers == null) {
            return
        }

        val positions = this.ids as WeakHashMap<View, Any>
        for (pointer in pointers) {
            val view = pointer.get()
            if (view != null && !positions.containsKey(view)) {
                if (view !is ScrollView && view !is HorizontalScrollView) {
                    if (view is AbsListView) {
                        val firstVisiblePosition = view.firstVisiblePosition
                        positions.put(view, e_2(0, firstVisiblePosition))
                    } else if (this.getScrollState(view) == RecyclerView.SCROLL_STATE_DRAGGING) {
                        positions.put(view, e_2(0, 0))
                    }
                } else {
                    val scrollX = view.scrollX
                    val scrollY = view.scrollY
                    positions.put(view, e_2(scrollX, scrollY))
                }
            }
        }

        if (!positions.isEmpty()) {
            LogRocketCore.maybeGetInstance()?.let { core ->
                val coreState = core.k
                if (coreState.k.compareAndSet(false, true)) {
                    coreState.a()
                }
            }
            // Only the first flush that finds positions creates and starts the periodic task; it
            // is kept in directory, so later flushes skip this block.
            if (this.directory == null) {
                val buffer = PeriodicTask(
                    ExecutorFactory.create("lr-scroll-buffer"),
                    TaskRunnable(this, 24),
                    null,
                    200,
                    200
                )
                this.directory = buffer
                buffer.start()
            }
        }
    }

    /**
     * directory must hold a File or null; a null parent makes the result relative to the working
     * directory. If mkdirs fails, the returned File still points into the missing folder.
     */
    fun getCacheFile(folder: String, fileName: String): File {
        val directory = File(this.directory as File?, folder)
        directory.mkdirs()

        return File(directory, fileName)
    }

    /**
     * Holds a Logger for kind 8, an IntArray for the int-array constructor and a KeyValueFileStore
     * for the three-argument constructor; getStartOffset and build read it as LayoutOrientation
     * and Double.
     */
    @JvmField
    var state: Any? = null

    /**
     * Holds the WeakHashMap of recorded positions for kind 8, which flushScrollPositions fills.
     */
    @JvmField
    var ids: Any? = null

    /**
     * For kind 8 this starts null and later holds the periodic task created in
     * flushScrollPositions.
     */
    @JvmField
    var directory: Any? = null

    @JvmField
    var scrollPointers: Any? = null

    @JvmField
    var scrollClass: Any? = null

    @JvmField
    var scrollMethod: Any? = null

    /**
     * Kind 8 sets up scroll tracking; any other value fills the tint id tables.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                this.state = Logger("ScrollTracker")
                this.ids = WeakHashMap<View, Any>()
                this.scrollPointers = HashMap<Int, Any>()
                // When the class cannot be loaded, scrollClass stays null and RecyclerViews are
                // ignored by recordScrollPointers and getScrollState.
                val recyclerViewClass: Class<*>? = try {
                    RecyclerView::class.java
                } catch (ignored: ClassNotFoundException) {
                    null
                }
                this.scrollClass = recyclerViewClass

                // getScrollState is looked up once so views are not reflected on every gesture.
                var method: Method? = null
                // Any failure during the lookup leaves scrollMethod null, with the same effect as
                // a missing class.
                try {
                    method = ReflectionUtils.findMethod(recyclerViewClass, "getScrollState", arrayOf<Class<*>>())
                } catch (ignored: Throwable) {
                }
                this.scrollMethod = method
            }
            else -> {
                // Drawable ids grouped by the tint they receive.
                this.state = intArrayOf(2131230858, 2131230856, 2131230782)
                this.ids = intArrayOf(2131230806, 2131230841, 2131230813, 2131230808, 2131230809, 2131230812, 2131230811)
                this.directory = intArrayOf(2131230855, 2131230857, 2131230799, 2131230851, 2131230852, 2131230853, 2131230854)
                this.scrollPointers = intArrayOf(2131230831, 2131230797, 2131230830)
                this.scrollClass = intArrayOf(2131230849, 2131230859)
                this.scrollMethod = intArrayOf(2131230785, 2131230791, 2131230786, 2131230792)
            }
        }
    }

    /**
     * The markable reference starts with a null value and a false mark; key goes into directory
     * and requestManager into ids.
     */
    constructor(key: String?, tracker: TelemetryCollector?, requestManager: Workers?) {
        this.scrollPointers = LockPool(false)
        this.scrollClass = LockPool(true)
        this.scrollMethod = AtomicMarkableReference<Any?>(null, false)
        this.directory = key
        this.state = KeyValueFileStore(tracker)
        this.ids = requestManager
    }

    /**
     * Leaves every field null, so build on such an instance lists all five labels, and casts to
     * non-null types throw NullPointerException.
     */
    constructor()
}
