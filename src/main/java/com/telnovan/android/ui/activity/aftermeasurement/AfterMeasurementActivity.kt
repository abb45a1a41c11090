/*
 * Hosts the screens shown after a measurement video is recorded and links the uploaded video file
 * to a saved backend record. Once a sticky VideoFileUploaded event appears on the event bus,
 * checkForVideoUploaded builds and saves a MovieUpload. The save callback posts a sticky
 * MovieUploadCreated event, and checkForMovieUploadSaved records its id. Both checks poll every
 * 500 ms on the activity's Handler, each tagged with its own token so onPause and
 * finishActivityAndOpenShop can cancel them. Save failures return as ToastRequest events, shown as
 * a dialog whose button clears the task and opens the shop list.
 */
package com.telnovan.android.ui.activity.aftermeasurement

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentManager
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.MovieUpload
import com.telnovan.android.measurement.activity.RecordVideoActivity
import com.telnovan.android.measurement.events.MovieUploadCreated
import com.telnovan.android.measurement.events.ToastRequest
import com.telnovan.android.measurement.events.VideoFileUploaded
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.base.BaseChildActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.extensions.activity.longToast
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.ui.features.mnt_complete_9.MeasurementCompleteLastStepFragment
import com.telnovan.android.ui.features.mnt_complete_9.MeasurementCompleteLoggedOutFragment
import com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in.MeasurementCompleteLoggedInFragment
import com.telnovan.android.ui.features.mnt_review_qs.MeasurementReviewQsFragment
import com.parse.ParseException
import com.parse.ParseFile
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Open so AfterMeasurementChildActivity can extend it; the layout must contain
 * flFragmentContainer, which matcherToOpen fills.
 */
@SuppressLint("Registered")
open class AfterMeasurementActivity : BaseChildActivity(R.layout.activity_after_mnt) {

    /**
     * Starts true and is cleared only once checkForMovieUploadSaved has handled the
     * MovieUploadCreated event.
     */
    var uploadingInProgress = true
    private val KEY_UPLOAD_ID = "key_upload_id"

    /**
     * Invoked after the upload id has been set and stored; while null, nothing is notified.
     */
    var onVideoUpload: (() -> Unit)? = null
    /**
     * Object id of the saved MovieUpload; null until checkForMovieUploadSaved finds the event, and
     * carried across recreation through the saved-state bundle.
     */
    var mUploadId: String? = null

    /**
     * Identity-only objects that tag the posted poll runnables, so removeCallbacksAndMessages can
     * drop one poll chain without touching other messages.
     */
    val checkForVideoUploadedToken: Any = Any()
    val checkForMovieUploadSavedToken: Any = Any()
    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has no looper.
     */
    var mHandler: Handler = Handler(Looper.myLooper()!!)
    var openedFromPDP: Boolean = false

    val viewModel by viewModel<AfterMeasurementActivityViewModel>()

    /**
     * Starts the polling chain only while no upload id is known, so an upload whose id is already
     * set is not processed again.
     */
    fun onVideoSavedSubmit() {
        if (mUploadId == null) {
            checkForVideoUploaded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance does not resume this flow: it finishes and starts recording again,
        // though matcherToOpen below still runs.
        if (savedInstanceState != null) {
            finish()
            RecordVideoActivity.launch(this)
        }

        matcherToOpen()
    }

    public override fun onResume() {
        super.onResume()
        // Registration lasts only from onResume to onPause, so ToastRequest events posted while
        // paused are not delivered here.
        App.globalEventBus!!.register(this)
    }

    public override fun onPause() {
        super.onPause()
        App.globalEventBus!!.unregister(this)
        // Pending polls are dropped on pause, and onResume does not repost them.
        mHandler.removeCallbacksAndMessages(checkForVideoUploadedToken)
        mHandler.removeCallbacksAndMessages(checkForMovieUploadSavedToken)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(request: ToastRequest) {
        // Each ToastRequest becomes a single-button dialog titled with ERROR rather than a toast.
        showDialogWithTitleSingleButton(ERROR, request.message)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_UPLOAD_ID, mUploadId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mUploadId = savedInstanceState.getString(KEY_UPLOAD_ID, null)
    }

    /**
     * Checks the event bus for a sticky [VideoFileUploaded] event. If found, starts
     * [startSaveMovieUploadJob]. If not found, checks again after 500 ms.
     */
    fun checkForVideoUploaded() {
        val uploadProgress = SessionStore.get().movieUploadProgress
        // Only the presence of progress is checked; this sets the flag but never clears it.
        if (uploadProgress.isPresent) {
            uploadingInProgress = true
        }

        // getStickyEvent reads the event without removing it, so it stays on the bus.
        if (App.globalEventBus!!.getStickyEvent(VideoFileUploaded::class.java) != null) {
            val e = App.globalEventBus!!.getStickyEvent(VideoFileUploaded::class.java) as VideoFileUploaded

            val videoFilePath = e.parseFile.file.path
            val vfName = e.parseFile.file.name

            // The save starts first, then polling for its result; this chain does not reschedule
            // itself once the event is found.
            startSaveMovieUploadJob(e.parseFile)

            checkForMovieUploadSaved()
        } else {
            // Retries 500 ms later in uptime, tagged with checkForVideoUploadedToken so it can be
            // cancelled.
            mHandler.postAtTime(Runnable { checkForVideoUploaded() }, checkForVideoUploadedToken, SystemClock.uptimeMillis() + 500)
        }
    }

    companion object {

        /**
         * Static so the dialog listener can route its click back to the activity; leaves with the
         * error action, then cancels the dialog.
         */
        @JvmStatic fun onSingleButtonDialogClick(activity: AfterMeasurementActivity, di: DialogInterface, which: Int) {
            activity.finishActivityAndOpenShop(activity.AFTER_MEASUREMENT_BACK_ERROR)
            di.cancel()
        }

        /**
         * Handles the result of saving [movieUpload] in the backend.
         */
        private fun handleMovieUploadSaved(movieUpload: MovieUpload, parseException: ParseException?) {
            val toastMsg:String
            // Being in the companion, it holds no activity reference and reports only through the
            // bus: success as a sticky event polled by checkForMovieUploadSaved, failure as a
            // plain ToastRequest. For example, a message containing "Invalid session token" is
            // shown unchanged, while "timeout" becomes "Issue saving video, retrying: timeout".
            if (parseException == null) {
                // Post the event on the event bus
                App.globalEventBus!!.postSticky(MovieUploadCreated(movieUpload))
            } else {
                val msg = parseException.localizedMessage
                toastMsg = if (msg.contains("Invalid session token")) msg else "Issue saving video, retrying: $msg"
                App.globalEventBus?.post(ToastRequest.createLong(toastMsg))
            }
        }
    }

    /**
     * Checks the event bus for a sticky [MovieUploadCreated] event. If found, stores
     * the upload. If not found, checks again after 500 ms.
     */
    fun checkForMovieUploadSaved() {
        // Present only after handleMovieUploadSaved has succeeded.
        if (App.globalEventBus!!.getStickyEvent(MovieUploadCreated::class.java) != null) {
            val e = App.globalEventBus!!.getStickyEvent(MovieUploadCreated::class.java) as MovieUploadCreated
            // Stores the record in the session, then its id, then flags the user as having a
            // measurement video through the view model.
            SessionStore.get().setMovieUploadObject(e.`object`)
            mUploadId = e.`object`.objectId
            viewModel.setHasMeasurementVideo()
            if (TelnoVanConfig.isDebugMode()) {
                this.longToast(getString((R.string.message_measurements_acquired)))
            }

            // Persist mUploadId
            val prefs = getSharedPreferences("M_TAILOR_PREFS", MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("mUploadId", mUploadId)
            editor.apply()

            // The callback runs after the id is set and stored, so it can read mUploadId.
            onVideoUpload?.invoke()

            uploadingInProgress = false
            Timber.d("")
            // Local video files are deleted only in production mode.
            if (TelnoVanConfig.isProductionMode()) {
                TelnoVanConfig.cleanVideoFiles(this)
            }

        } else {
            mHandler.postAtTime(Runnable { checkForMovieUploadSaved() },
                    checkForMovieUploadSavedToken,
                    SystemClock.uptimeMillis() + 500)
        }
    }

    /**
     * Human-readable name for the device hardware.
     */
    private val readableHardwareName: String
        get() = String.format("%s/%s(%s/%s)",
                Build.MANUFACTURER, Build.BRAND, Build.DEVICE, Build.MODEL)

    private fun matcherToOpen() {
        // Shows the last-step fragment in flFragmentContainer under its TAG; onBackPressed matches
        // on such tags.
        replaceFragmentWithBack(MeasurementCompleteLastStepFragment.instance,
                R.id.flFragmentContainer,
                MeasurementCompleteLastStepFragment.TAG)
    }

    /**
     * Saves a record of this MOVIE_UPLOAD in the backend.
     *
     * @param videoFile ParseFile that identifies the uploaded video.
     */
    private fun startSaveMovieUploadJob(videoFile: ParseFile) {
        // Builds the record from the current user and device values plus the uploaded file.
        val movieUpload = MovieUpload()

        val user = viewModel.user
        movieUpload.setOwnerField(user.usernameOrUnknown)
        movieUpload.setOwnerPointer(user)
        movieUpload.setHeightInInches(user.heightInInches)
        movieUpload.setOsVersion("Android " + Build.VERSION.RELEASE)
        movieUpload.setHardware(readableHardwareName)
        movieUpload.setVideo(videoFile)

        // Add other debugging extra info if present
        val extraInfo = SessionStore.get().movieUploadExtraInfo
        if (extraInfo.isPresent) {
            val debugInfo = extraInfo.get()
            movieUpload.setDebug(debugInfo)
            // Extra info is attached once and then cleared, so a later upload does not carry it.
            SessionStore.get().setMovieUploadExtraInfo(null)
        }

        movieUpload.setSuggestedRotation(0)
        // The callback receives a null exception on success.
        movieUpload.saveInBackground { e -> // Post the event on the event bus
            handleMovieUploadSaved(movieUpload, e) }
    }

    open fun finishActivityAndOpenShop(actionMsg: String){
        // Pending polls are cancelled before finishing, so queued runnables do not run for a
        // finished activity.
        mHandler.removeCallbacksAndMessages(checkForVideoUploadedToken)
        mHandler.removeCallbacksAndMessages(checkForMovieUploadSavedToken)
        finish()
        val shopListIntent = Intent(this, ShopListChildActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes the shop list the root of a fresh task; the action string
        // tells it how this screen was left.
        shopListIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shopListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        shopListIntent.action = actionMsg
        startActivity(shopListIntent)
    }

    fun showDialogWithTitleSingleButton(title: String, msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title).setMessage(msg)
                .setPositiveButton(2131952118, DialogInterface.OnClickListener { dialog, which ->
                    onSingleButtonDialogClick(this, dialog, which)
                })
        val dialog = builder.create()
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onBackPressed() {
        val backStackCount: Int = supportFragmentManager.backStackEntryCount

        // Chooses by the name of the top back-stack entry; with an empty stack, an empty string is
        // used instead.
        val fragmentTagCurrentlyAttached: String? = if (backStackCount > 0) {
            val backEntry: FragmentManager.BackStackEntry = supportFragmentManager.getBackStackEntryAt(backStackCount - 1)
            backEntry.name
        } else {
            ""
        }

        when (fragmentTagCurrentlyAttached) {
            // From these first screens, Back discards this flow and restarts recording.
            MeasurementCompleteLastStepFragment.TAG,
            MeasurementReviewQsFragment.TAG -> {
                finish()
                RecordVideoActivity.launch(this)
            } // re-record video
            CalculatingMeasurementsLoadingFragment.TAG -> {
                // Do nothing when user presses Back button.
            }
            // Once results are shown, Back clears the task and reopens the shop list with the
            // AFTER_MEASUREMENT_BACK action.
            MeasurementCompleteLoggedOutFragment.TAG,
            MeasurementCompleteLoggedInFragment.TAG -> {

                Timber.d("")

                // Reset entire back stack and relaunch Shop.
                finish()
                val shopListIntent = Intent(this, ShopListChildActivity::class.java)
                shopListIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                shopListIntent.action = AFTER_MEASUREMENT_BACK
                startActivity(shopListIntent)
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Intent actions that tell the shop list whether this screen was left by Back or from the
     * error dialog.
     */
    private val AFTER_MEASUREMENT_BACK = "AFTER_MEASUREMENT_BACK"
    private val AFTER_MEASUREMENT_BACK_ERROR = "AFTER_MEASUREMENT_BACK_ERROR"
    private val ERROR = "Error"
}
