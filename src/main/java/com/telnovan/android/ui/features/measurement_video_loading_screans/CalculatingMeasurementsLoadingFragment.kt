/*
 * Shows a waiting screen after a measurement video is recorded, then picks the screen that comes
 * next. Creating the view attaches a report observer and, for most callers, an OK-click handler.
 * Each resume starts a countdown and, until the upload is done, waits for it through a delayed
 * handler post or the host activity's upload callback. afterUpload then either requests the
 * measurement report through the view model or shows a logged-out or no-report child screen. The
 * first report delivered, or the countdown running out, leads to openNextScreen. The flags
 * videoUploaded, mrDataReceived and leftForLoggedOut carry state across resumes so work is not
 * repeated.
 */
package com.telnovan.android.ui.features.measurement_video_loading_screans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildViewModel
import com.telnovan.android.ui.features.mnt_complete_9.MeasurementCompleteLoggedOutFragment
import com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in.MeasurementCompleteLoggedInFragment
import com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in.MeasurementCompleteLoggedInNoMRFragment
import com.telnovan.android.ui.features.mnt_review_background.MeasurementReviewBackgroundFragment
import com.telnovan.android.ui.features.mtcomplete.MeasurementCompleteLoginChildFragment
import com.telnovan.android.ui.features.mtcomplete.MeasurementCompleteLogoutChildFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.android.ui.features.signup.SignUpFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.custom.ReMeasureDialogCallback
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.uiutil.Dialogs

import timber.log.Timber

import kotlinx.coroutines.Job

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.droidsonroids.gif.GifImageView

/**
 * matchScreenToOpen, setMeasurementData, openNextScreen and goToAccountPage are open, so a
 * subclass can change where the flow leads while keeping the timer and upload handling.
 */
open class CalculatingMeasurementsLoadingFragment : BaseFragment(R.layout.fragment_calculating_mes_loading) {


    /**
     * Supplied by Koin and scoped to this fragment. It holds the upload id, gender and measurement
     * date, and it emits the report through uploadData.
     */
    internal val viewModel: CalculatingMeasurementsLoadingChildViewModel by viewModel()

    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has none. It carries only the 3000 ms afterUpload post, which stopHandler clears.
     */
    private val handler =
        Handler(
            Looper.myLooper()!!,
        )
    private lateinit var loadingAnimation: GifImageView

    /**
     * Set as soon as afterUpload runs. onResume then skips showLoading, so coming back to this
     * screen does not start a second wait for the upload.
     */
    var videoUploaded = false
    /**
     * Set just before navigating with a report. It makes the observer ignore later emissions and
     * keeps onResume from restarting the timer.
     */
    var mrDataReceived = false
    /**
     * Set once the logged-out screen is shown, so later resumes leave the timer stopped.
     */
    private var leftForLoggedOut = false

    /**
     * Rebuilt on every onResume. It is cancelled on pause, on report arrival, on logged-out
     * navigation and when the error popup opens.
     */
    internal var timer: CountDownTimer? = null
    /**
     * Seconds left before the error popup. Each tick decrements it, so a timer rebuilt after a
     * pause covers only the remainder: if about 12 ticks ran before onPause, time is near 18 and
     * the next timer lasts about 18000 ms.
     */
    private var time = 30
    /**
     * Cleared in onPause and set again in onResume; onFinish shows the popup only while this is
     * true and the fragment is added.
     */
    var fragmentShowing = true

    companion object {
        /**
         * Derived from the companion's class, so every instance shares the same tag string.
         */
        var TAG = Companion::class.toString()
        /**
         * Intent action given to finishActivityAndOpenShop when the OK handler installed by
         * initDataGettingListener gets a true result.
         */
        var AFTER_MEASUREMENT_BACK_ERROR = "AFTER_MEASUREMENT_BACK_ERROR"

        /**
         * Creates the fragment without arguments. With no OPENED_FROM value, matchScreenToOpen
         * installs no OK handler and afterUpload treats the caller as not coming from partner
         * sign-up.
         */
        fun getInstance(): CalculatingMeasurementsLoadingFragment {
            val fragment = CalculatingMeasurementsLoadingFragment()
            return fragment
        }

        /**
         * Argument key holding the caller's tag. matchScreenToOpen, afterUpload and openNextScreen
         * read it.
         */
        private const val OPENED_FROM = "OPENED_FROM"

        /**
         * Stores the given tag under OPENED_FROM, for example SignUpFragment.TAG or
         * OPENED_FROM_PARTNER_SIGN_UP.
         */
        fun getInstance(tag: String): CalculatingMeasurementsLoadingFragment {
            val fragment = CalculatingMeasurementsLoadingFragment()

            val args = Bundle()
            args.putString(OPENED_FROM, tag)
            fragment.arguments = args
            return fragment
        }

        /**
         * Tag value that lets a logged-in user reach getMrData in afterUpload even when their
         * height is 0 or -1.
         */
        const val OPENED_FROM_PARTNER_SIGN_UP = "OPENED_FROM_PARTNER_SIGN_UP"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        matchScreenToOpen()
        // Observes with viewLifecycleOwner, so the subscription ends with the view and is attached
        // again when a new view is created.
        setObservers()
    }

    /**
     * Callers tagged with sign-in or sign-up get no OK handler, and any other tag installs one.
     * With no arguments at all, neither branch runs.
     */
    open fun matchScreenToOpen() {
        arguments?.let { args ->
            val openedFrom = args.getString(OPENED_FROM)
            if (openedFrom == SignInFragment.TAG ||
                openedFrom == SignUpFragment.TAG
            ) {
                Timber.tag("zzzz")
                Timber.d("")
            } else {
                initDataGettingListener()
            }
        }
    }

    private fun findViews(view: View) {
        loadingAnimation = view.findViewById(R.id.loading_animation_img)
    }

    /**
     * Sets the upload id on the view model inside a coroutine and asks for the report; the result
     * comes back later through uploadData. The preference flags are read before the launch, on the
     * calling thread.
     */
    private fun getMrData(): Job {
        Timber.d("")
        val prefs = requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        val openFromMeasurementTab = prefs.getBoolean("OPENED_FROM_MEASUREMENT_FRAGMENT", false)
        val openFromPDP = prefs.getBoolean("OPENED_FROM_PDP", false)
        Timber.d("")
        // The block is suspended while the lifecycle is below CREATED and is cancelled when the
        // fragment's lifecycleScope ends.
        return lifecycleScope.launchWhenCreated {
            val movieUpload = SessionStore.get().movieUploadObject
            // Falls back to the session's movie upload object. When that is absent,
            // JSONObject.NULL is used, and its toString yields the string "null".
            val mUploadId =
                if (movieUpload.isPresent()) {
                    movieUpload.get().objectId
                } else {
                    JSONObject.NULL
                }
            (requireActivity() as? AfterMeasurementActivity)?.let { activity ->
                viewModel.mUploadId = activity.mUploadId
            } ?: kotlin.run {
                // Reached only when the host is not AfterMeasurementActivity; otherwise the
                // activity's own mUploadId takes priority.
                viewModel.mUploadId = mUploadId.toString()
            }
            Timber.tag("zzz")
            Timber.d("")
            // Passes true when either the OPENED_FROM_MEASUREMENT_FRAGMENT flag or the
            // OPENED_FROM_PDP flag is set.
            viewModel.getRequestMeasurementReportDataRemote(openFromMeasurementTab || openFromPDP)
        }
    }

    /**
     * Runs once the upload is done and picks between fetching the report and a non-report screen.
     * Trace: logged in, height 70, not isTelnovan() leads to getMrData. Logged in, height 0, no
     * partner sign-up, not isTelnovan() leads to the logged-out child screen.
     */
    internal fun afterUpload() {
        videoUploaded = true
        // True only when the arguments carry OPENED_FROM_PARTNER_SIGN_UP; missing arguments give
        // false.
        var openedFromSingUp = arguments?.let {
            val openedFrom = it.getString(OPENED_FROM)
            if (openedFrom == OPENED_FROM_PARTNER_SIGN_UP) {
                true
            } else {
                false
            }
        } ?: kotlin.run { false }

        val prefs = requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        val openedFromPartner =
            prefs.getBoolean("OPENED_FROM_MEASUREMENT_PARTNER", false)

        if (viewModel.isLoggedIn()) {
            // `&&` binds tighter than `||`. The test is: a height other than 0 or -1, or opened
            // from partner sign-up, or isTelnovan().
            if (User.current().heightInInches != 0 &&
                User.current().heightInInches != -1 ||
                openedFromSingUp ||
                TelnoVanConfig.isTelnovan()
            ) {
                // Under isTelnovan(), the report is requested only when the gender is not Woman
                // and the report feature flag is on, with true as its default. Otherwise the
                // no-report screen is shown.
                if (TelnoVanConfig.isTelnovan()) {
                    if (viewModel.gender != User.Gender.Woman &&
                        MTExperiment.shouldShowFeature(
                            "feature_measurement_report_2021-07-27",
                            true
                        )
                    ) {
                        getMrData()
                    } else {
                        replaceFragmentWithBack(
                            MeasurementCompleteLoggedInNoMRFragment.getInstance(),
                            R.id.child_fragment_container,
                            MeasurementCompleteLoggedInNoMRFragment.TAG,
                        )
                    }
                } else {
                    getMrData()
                }
            } else {
                // Cancelling the timer and setting leftForLoggedOut keeps the error popup from
                // firing over the logged-out screen, now and after later resumes.
                timer?.cancel()
                leftForLoggedOut = true
                replaceFragmentWithBack(
                    MeasurementCompleteLogoutChildFragment.getInstance(),
                    R.id.child_fragment_container,
                    MeasurementCompleteLoggedOutFragment.TAG,
                )
            }
        } else {
            // Not logged in: this takes the same logged-out route as a logged-in user without a
            // usable height.
            Timber.d("")
            timer?.cancel()
            leftForLoggedOut = true
            replaceFragmentWithBack(
                MeasurementCompleteLogoutChildFragment.getInstance(),
                R.id.child_fragment_container,
                MeasurementCompleteLoggedOutFragment.TAG,
            )
        }
    }

    /**
     * Handles the first report the observer delivers. data must be a Measurement, or the cast
     * throws. mrDataReceived is set before openNextScreen, so the complete screen gets false as
     * its last argument.
     */
    open fun setMeasurementData(data: Any) {
        closeLoadingDialog()
        timer?.cancel()
        mrDataReceived = true
        requireActivity()
            .getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
            .edit()
            .apply {
                // Saves the view model's instantId under "instaId" in the same preferences file;
                // apply writes it asynchronously.
                putString("instaId", viewModel.instantId)
            }
            .apply()
        openNextScreen(data as Measurement)
    }

    /**
     * Routes by configuration, preference flags and arguments; null data means no report, as
     * passed from showErrorPopup. Each intent branch restarts ShopListChildActivity with NEW_TASK
     * and CLEAR_TASK, dropping earlier screens, and its action string reports the outcome.
     * Example: not isTelnovan(), partner flag false, data present gives action
     * AFTER_MEASUREMENT_BACK. Any exception thrown here is caught and only logged.
     */
    open fun openNextScreen(data: Measurement?) {
        Timber.d("")
        val prefs = requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        // This reads the OPENED_FROM_MEASUREMENT_FRAGMENT key, the same flag that getMrData treats
        // as the measurement-tab flag.
        val openedFromPartnerSignUp = prefs.getBoolean("OPENED_FROM_MEASUREMENT_FRAGMENT", false)
        val openedFromPDP = prefs.getBoolean("OPENED_FROM_PDP", false)
        val openedFromPartner =
            prefs.getBoolean("OPENED_FROM_MEASUREMENT_PARTNER", false)
        try {
            if (!TelnoVanConfig.isTelnovan()) {
                // Partner callers get their own pair of actions: one when the report is missing
                // and one when it arrived.
                if (openedFromPartner) {
                    if (data == null) {
                        val intent = Intent(
                            requireContext(),
                            ShopListChildActivity::class.java,
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.action =
                            "OPENED_AFTER_NO_MEASUREMENT_PARTNER"
                        startActivity(intent)
                    } else {
                        val intent = Intent(
                            requireContext(),
                            ShopListChildActivity::class.java,
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.action =
                            "OPENED_AFTER_MEASUREMENT_PARTNER"
                        startActivity(intent)
                    }
                } else {
                    // Without the partner flag, a missing report maps to
                    // AFTER_MEASUREMENT_BACK_ERROR_MR and a delivered one to
                    // AFTER_MEASUREMENT_BACK.
                    if (data == null) {
                        val intent = Intent(
                            requireContext(),
                            ShopListChildActivity::class.java,
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.action =
                            "AFTER_MEASUREMENT_BACK_ERROR_MR"
                        startActivity(intent)
                    } else {
                        Timber.tag("zzz")
                        Timber.d("")
                        val intent = Intent(
                            requireContext(),
                            ShopListChildActivity::class.java,
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.action =
                            MeasurementReviewBackgroundFragment.AFTER_MEASUREMENT_BACK
                        startActivity(intent)
                    }
                }
            } else {
                if (openedFromPartnerSignUp) {
                    // Under isTelnovan(), arriving from sign-up or sign-in with this flag set goes
                    // straight to checkout instead of the shop list.
                    if (arguments?.getString(OPENED_FROM) != SignUpFragment.TAG &&
                        arguments?.getString(OPENED_FROM) != SignInFragment.TAG
                    ) {
                        if (data == null) {
                            val intent = Intent(
                                requireContext(),
                                ShopListChildActivity::class.java,
                            )
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.action = "AFTER_MEASUREMENT_BACK_ERROR_MR"
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                requireContext(),
                                ShopListChildActivity::class.java,
                            )
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.action =
                                MeasurementReviewBackgroundFragment.AFTER_MEASUREMENT_BACK
                            startActivity(intent)
                        }
                    } else {
                        goToCheckout()
                    }
                } else {
                    if (data != null) {
                        // Passes the measurement date as a string, the view model's body level and
                        // !mrDataReceived, which is false when reached from setMeasurementData.
                        replaceFragmentWithBack(
                            MeasurementCompleteLoginChildFragment
                                .getInstance(
                                    data,
                                    "${viewModel.measurementDate.value}",
                                    viewModel.getBodyLevelFromMR(),
                                    !mrDataReceived,
                                ),
                            R.id.child_fragment_container,
                            MeasurementCompleteLoggedInFragment.TAG,
                        )
                    } else {
                        // Without a report, women on isTelnovan() get the no-report screen.
                        // Everyone else gets the standard complete screen with no arguments.
                        if (viewModel.gender == User.Gender.Woman &&
                            TelnoVanConfig.isTelnovan()
                        ) {
                            replaceFragmentWithBack(
                                MeasurementCompleteLoggedInNoMRFragment.getInstance(),
                                R.id.child_fragment_container,
                                MeasurementCompleteLoggedInNoMRFragment.TAG,
                            )
                        } else {
                            replaceFragmentWithBack(
                                MeasurementCompleteLoginChildFragment
                                    .getInstance(),
                                R.id.child_fragment_container,
                                MeasurementCompleteLoggedInFragment.TAG,
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("")
        }
    }

    /**
     * Opens the shop list with the AFTER_MEASUREMENT_BACK action. Only NEW_TASK is set, so unlike
     * openNextScreen the existing task is not cleared. The re-measure dialog calls it after
     * finishing the host.
     */
    open fun goToAccountPage() {
        val intent = Intent(
            requireContext(),
            ShopListChildActivity::class.java,
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = MeasurementReviewBackgroundFragment.AFTER_MEASUREMENT_BACK
        startActivity(intent)
    }

    private fun setObservers() {
        viewModel.uploadData.observe(viewLifecycleOwner) {
            // The mrDataReceived guard lets only the first value through, including a value
            // redelivered to a recreated view.
            if (!mrDataReceived) setMeasurementData(it)
        }
    }

    /**
     * Chooses how to wait for the upload. If the AfterMeasurementActivity is idle, afterUpload
     * runs after a 3000 ms post that onPause can cancel. If an upload is in progress, afterUpload
     * becomes the activity's onVideoUpload callback. Any other host calls afterUpload at once.
     */
    private fun showLoading() {
        (requireActivity() as? AfterMeasurementActivity)?.let { activity ->
            if (!activity.uploadingInProgress) {
                Timber.d("")
                handler.postDelayed(
                    {
                        Timber.tag("zzzz")
                        Timber.d("")
                        afterUpload()
                    },
                    3000L,
                )
            } else {
                Timber.d("")
                activity.onVideoUpload = {
                    Timber.tag("zzzz")
                    Timber.d("")
                    afterUpload()
                }
            }
        } ?: kotlin.run {
            afterUpload()
        }
    }

    override fun onResume() {
        super.onResume()
        // Built from the remaining seconds with a 1000 ms interval.
        timer =
            object : CountDownTimer(time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    time--
                    Timber.d("")
                }

                override fun onFinish() {
                    Timber.d("")
                    if (isAdded && fragmentShowing) {
                        showErrorPopup()
                    }
                }
            }
        // Started only while no report has arrived and the logged-out screen has not been shown.
        if (!mrDataReceived && !leftForLoggedOut) timer?.start()
        fragmentShowing = true
        Timber.d("")
        // Body level for analytics: lower body only gives lowerBody, upper body only gives
        // upperBody, and both or neither give fullBody.
        val participatedBodyPartsOnIntake =
            when {
                User.current().doesCurrentCartRequireLowerBody() &&
                        !User.current().doesCurrentCartRequireUpperBody() -> {
                    "lowerBody"
                }

                User.current().doesCurrentCartRequireLowerBody() == false &&
                        User.current().doesCurrentCartRequireUpperBody() -> {
                    "upperBody"
                }

                else -> {
                    "fullBody"
                }
            }

        val map = HashMap<String, String>()
        map["bodyLevel"] = participatedBodyPartsOnIntake

        // Sent on every resume, so each return to this screen is tracked again.
        MTAnalytics.trackScreen(
            "Video Upload",
            map,
            parentFragmentManager,
        )
        // Runs on every resume until afterUpload sets videoUploaded, so a pause that cancelled the
        // 3000 ms post gets a new one.
        if (!videoUploaded) showLoading()
    }

    /**
     * Stopping the handler drops a pending afterUpload post and the timer. Clearing
     * fragmentShowing keeps a timer that finishes anyway from opening the popup.
     */
    override fun onPause() {
        super.onPause()
        stopHandler()
        fragmentShowing = false
    }

    private fun stopHandler() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        timer?.cancel()
    }

    /**
     * Called when the countdown ends. With a known upload id, it falls back to the no-report
     * screen for women under isTelnovan(), or to openNextScreen(null) for everyone else.
     */
    private fun showErrorPopup() {
        Timber.d("")
        Timber.d("")
        timer?.cancel()
        // No upload id means the video never reached the server, so offer to measure again
        (requireActivity() as? AfterMeasurementActivity)?.let { activity ->
            if (activity.mUploadId.isNullOrBlank()) {
                Dialogs.showVideoIssueDialog(
                    requireContext(),
                    object : ReMeasureDialogCallback {
                        // Finishes the host first, then starts the shop list through
                        // goToAccountPage.
                        override fun reMeasure() {
                            requireActivity().finish()
                            goToAccountPage()
                        }
                    },
                )
                // Returning here skips the fallback routes below, so only the dialog is shown.
                return
            }
        }

        if (viewModel.gender == User.Gender.Woman &&
            TelnoVanConfig.isTelnovan()
        ) {
            replaceFragmentWithBack(
                MeasurementCompleteLoggedInNoMRFragment.getInstance(),
                R.id.child_fragment_container,
                MeasurementCompleteLoggedInNoMRFragment.TAG,
            )
        } else {
            openNextScreen(null)
        }
    }

    /**
     * Starts checkout in a fresh task when the network is available. Offline, only
     * AfterMeasurementActivity and ShopListActivity hosts show a no-internet screen, and any other
     * host does nothing.
     */
    private fun goToCheckout() {
        if (requireContext().isNetworkAvailable()) {
            val intent =
                Intent(
                    requireContext(),
                    ShopListChildActivity::class.java,
                )
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "checkout"
            startActivity(intent)
        } else {
            requireActivity().let {
                if (it is AfterMeasurementActivity) {
                    it.openNoInternetScreen()
                } else if (it is ShopListActivity) {
                    it.openNoInternetScreen()
                }
            }
        }
    }

    /**
     * Stops the pending post and the timer once the view is gone, since their callbacks call
     * requireActivity and replace child fragments.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopHandler()
        timer?.cancel()
    }

    /**
     * Sets the onOkeyClicked callback. A true result on an AfterMeasurementActivity host finishes
     * it and opens the shop with AFTER_MEASUREMENT_BACK_ERROR; false or any other host does
     * nothing.
     */
    internal fun initDataGettingListener() {
        onOkeyClicked = { result ->
            if (result && requireActivity() is AfterMeasurementActivity) {
                (requireActivity() as AfterMeasurementActivity).finishActivityAndOpenShop(AFTER_MEASUREMENT_BACK_ERROR)
            }
        }
    }
}
