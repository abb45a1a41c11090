/*
 * Guides the user to tilt the phone into a target angle range before opening video recording. In
 * onResume it builds a DeviceAngleProvider for the current display rotation, a MediaPlayer that
 * plays a spoken reminder, and a fresh StableStateTimer. Each angle update moves the indicator,
 * shows or hides the "perfect" label, and asks the timer whether the angle has stayed valid long
 * enough; a true result opens RecordVideoActivity. A separate camera-permission path uses a result
 * launcher and a dialog that links to app settings. onPause undoes everything onResume set up, so
 * the player and sensor exist only between those two calls.
 */
package com.telnovan.android.ui.features.mnt_4_phone_alignment

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.activity.RecordVideoActivity
import com.telnovan.android.measurement.camera.CameraUtil
import com.telnovan.android.ui.common.DeviceAngleLogger
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.hideWithAnimationFromCurrent
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.common.extensions.view.showWithAnimationFromCurrent
import com.telnovan.android.util.DeviceAngleProvider
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.StableStateTimer
import com.telnovan.android.util.permissionmanager.checkAllPermissions
import com.telnovan.android.util.permissionmanager.checkPermissionCamera
import com.google.common.base.Stopwatch
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.ranges.ClosedFloatingPointRange

class PhoneAlignmentFragment : BaseFragment(R.layout.fragment_phone_alignment),
    DeviceAngleProvider.Listener, MediaPlayer.OnCompletionListener {

    private lateinit var clAccelerateContainer: ConstraintLayout
    private lateinit var tvPerfect: TextView
    private lateinit var ivIndicator: ImageView
    private lateinit var ivBtnClose: ImageView
    private lateinit var tvBtnBack: TextView

    /**
     * Inclusive bounds in degrees, filled from CameraUtil in initField. Both the stable-state
     * check and the "perfect" label compare against them.
     */
    private var mMinDesiredAngle = 0.0f
    private var mMaxDesiredAngle = 0.0f

    /**
     * Holds the last label animation applied, so repeated updates in the same state do not restart
     * the animation. It starts empty, so the first update always animates one way or the other.
     */
    private var animationAction: String = ""

    /**
     * Set once the camera permission was denied and the system no longer offers a rationale. After
     * that, getPermissions goes straight to the settings dialog.
     */
    private var showRationaleCamera = false
    /**
     * Keeps a second dialog from stacking on the first; only the deny button clears it.
     */
    private var dialogShowing = false

    /**
     * Both handlers are bound to the creating thread's looper, and `!!` throws if that thread has
     * none. The delayed replays after completion go through `handler`, while `firstHandler` takes
     * the initial delayed play.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val firstHandler = Handler(Looper.myLooper()!!)


    private val deviceAngleLogger = DeviceAngleLogger(TAG)
    private var mDeviceAngleProvider: DeviceAngleProvider? = null

    /**
     * Created in onResume and released in onPause. The reminder runnable and onCompletion are only
     * valid between those calls.
     */
    private lateinit var mMediaPlayer: MediaPlayer
    private var audio = 0
    private lateinit var mStableStateTimer: StableStateTimer

    private lateinit var sensorManager: SensorManager

    private val playReminderRunnable: Runnable = Runnable {
        if (!mMediaPlayer.isPlaying) {
            mMediaPlayer.start()
        }
    }

    /**
     * Clamps the angle to 0..90 for display. For example, -5 gives 0 and 120 gives 90; -120 also
     * gives 90, because the absolute-value test runs first.
     */
    private fun clipAngle(std: Double): Double = when {
        std.absoluteValue > 90 -> 90.0
        std < 0 -> 0.0
        else -> std
    }

    companion object {

        val TAG: String = Companion::class.toString()

        private const val OPENED_FROM = "OPENED_FROM"
        /**
         * How long the angle must remain valid before the next screen opens, in the unit below.
         */
        private const val WAIT_FOR_CORRECT_ANGLE_DURATION: Long = 2000
        private val WAIT_FOR_CORRECT_ANGLE_TIME_UNIT = TimeUnit.MILLISECONDS

        val angle: ClosedFloatingPointRange<Float> = -11f..11f

        fun getInstance(): PhoneAlignmentFragment {
            return PhoneAlignmentFragment()
        }

        /**
         * Stores the tag under OPENED_FROM in the fragment arguments.
         */
        fun getInstance(tag: String): PhoneAlignmentFragment {
            val bundle = Bundle()
            bundle.putString(OPENED_FROM, tag)

            val fragment = PhoneAlignmentFragment()
            fragment.arguments = bundle

            return fragment
        }

        /**
         * The two values animationAction can take once any update has run.
         */
        const val HIDING = "HIDING"
        const val SHOWING = "SHOWING"

    }

    private fun findViews(view: View) {
        clAccelerateContainer = view.findViewById(R.id.cl_accelerate_container)
        tvPerfect = view.findViewById(R.id.tv_perfect)
        ivIndicator = view.findViewById(R.id.iv_indicator)
        ivBtnClose = view.findViewById(R.id.iv_btn_close)
        tvBtnBack = view.findViewById(R.id.tvBtnBack)

        // The back button is hidden only when TelnoVanConfig.isTelnovan() is true.
        if (TelnoVanConfig.isTelnovan()) {
            tvBtnBack.hide()
        } else {
            tvBtnBack.show()
        }
    }

    private fun initField() {
        // The `!!` throws if CameraUtil returns a null bound. This runs from onViewCreated, which
        // comes before onResume starts angle updates.
        val angleRange: Pair<Float?, Float?> = CameraUtil.getAngleRange(requireContext())

        mMinDesiredAngle = angleRange.first!!.toFloat()
        mMaxDesiredAngle = angleRange.second!!.toFloat()
    }

    private fun initListeners() {
        ivBtnClose.setOnClickListener {
            // Pops two entries from the activity's back stack, not one. The back button below does
            // the same.
            requireActivity().supportFragmentManager.popBackStack();
            requireActivity().supportFragmentManager.popBackStack();
        }
        tvBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack();
            requireActivity().supportFragmentManager.popBackStack();
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initField()
        initListeners()
    }


    /**
     * Maps 90° to the top of the container and 0° to its bottom. With height 900 and std 30,
     * heightShow = 600 and heightHide = 900 - 300 = 600.
     */
    private fun setAngle(std: Double) {
        val height: Int = clAccelerateContainer.height
        val heightShow = ((90 - std) / 90 * height).toFloat()
        val heightHide = height - (std / 90 * height).toFloat()

        // This is true only when std/90·height exceeds the indicator height. With a 60 px
        // indicator and height 900, std must be above 6°. Below that, the position is left
        // unchanged unless std is exactly 0, and nothing moves while the height is still 0 before
        // layout.
        if (heightHide + ivIndicator.height < height) {
            ivIndicator.translationY = heightShow
            // Same inclusive range as validAngle, but tested on the clipped angle.
            if (std <= mMaxDesiredAngle && mMinDesiredAngle <= std) {
                if (animationAction != SHOWING) {
                    tvPerfect.showWithAnimationFromCurrent()
                    animationAction = SHOWING
                }
            } else {
                if (animationAction != HIDING) {
                    tvPerfect.hideWithAnimationFromCurrent()
                    animationAction = HIDING
                }
            }
        } else if (std == 0.0) {
            // Pins the indicator flush to the bottom for a level reading.
            ivIndicator.translationY = (height - ivIndicator.height).toFloat()
        }
    }

    /**
     * Runs on every resume, so the provider picks up the rotation current at that moment; the same
     * sensorManager is used later to detach.
     */
    private fun setUpSensorStuff() {
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val display = requireActivity().windowManager.defaultDisplay
        val deviceRotation = display.rotation
        mDeviceAngleProvider = DeviceAngleProvider(this, deviceRotation)
    }

    /**
     * True when the system would show a camera-permission rationale.
     */
    private fun shouldShowRequestPermissionDialog(): Boolean {
        var showRD = false
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showRD = true
        }
        return showRD
    }

    private fun getPermissions() {
        val context: Context = requireContext()
        if (checkAllPermissions(context)) {
            // With an empty request, the launcher's callback receives an empty map, finds no
            // denials and opens the next screen.
            requestPermission.launch(arrayOf())
        } else if (!shouldShowRequestPermissionDialog() && showRationaleCamera) {
            val permissionType = getString(R.string.permission_camera)
            requestCameraPermissionsIfRequired(permissionType)
        } else {
            if (!checkPermissionCamera(requireContext())) {
                requestPermission.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens during fragment construction,
     * before the STARTED state, as the Activity Result API requires.
     */
    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap ->

        val notGrantedList = ArrayList<String>()
        for ((key, value) in permissionsMap) {
            if (!value) {
                notGrantedList.add(key)
            }
        }
        if (notGrantedList.size > 0) {
            MTAnalytics.trackIterateAndSegment(
                "Video AVAuthorizationStatusDenied detected",
                parentFragmentManager
            )
            // A denial with no rationale available is treated as permanent, so the user is sent
            // toward settings instead.
            if (!shouldShowRequestPermissionDialog()) {
                showRationaleCamera = true
                val permissionType = getString(R.string.permission_camera)
                requestCameraPermissionsIfRequired(permissionType)

            }
        } else {
            openNextScreen()
        }

    }

    private fun requestCameraPermissionsIfRequired(permissionType: String) {

        // The dialog appears only if some permission is still missing and the type is the camera
        // one; otherwise the flow proceeds directly.
        if (!checkAllPermissions(requireContext()) && permissionType == getString(R.string.permission_camera)) {

            val builder = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.permission_required))
                .setMessage(getString(R.string.permission_camera_message))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.action_deny)) { dialog, _ ->
                    MTAnalytics.trackIterateAndSegment(
                        "Video AVAuthorizationStatusDenied detected",
                        parentFragmentManager
                    )
                    dialog.cancel()
                    dialogShowing = false
                }
                .setPositiveButton(getString(R.string.action_settings),
                    DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                        val uri =
                            Uri.parse("package:com.measureup.android")
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                uri
                            )
                        )
                    })
            // dialogShowing is set only when the dialog is actually shown, so repeated calls while
            // it is up do nothing.
            if (!dialogShowing) {
                builder.show()
                dialogShowing = true
            }

        } else {
            openNextScreen()


        }

    }

    private fun openNextScreen() {
        MTAnalytics.trackIterateAndSegment("Passes angle test", parentFragmentManager)
        RecordVideoActivity.launch(requireContext())
    }


    // angle logic
    override fun onAngleUpdated(angle: Double) {
        deviceAngleLogger.logAngle(angle)
        // Uses the raw, unclipped angle with inclusive bounds.
        val validAngle = mMinDesiredAngle <= angle && angle <= mMaxDesiredAngle
        // The timer is fed the validity of each sample; only a true return opens the next screen.
        val isStableStateReached = mStableStateTimer.tick(validAngle)
        if (isStableStateReached) {
            openNextScreen()
        }
        // The display gets the clipped angle, so out-of-range readings sit at the ends of the
        // scale.
        setAngle(clipAngle(angle))
    }


    override fun onCompletion(p0: MediaPlayer?) {
        // Reacts only to the current player. It replays the reminder 15 s after each playback
        // ends, until onPause removes the callback.
        if (p0 === mMediaPlayer) {
            handler.postDelayed(playReminderRunnable, 15_000);
        }
    }

    override fun onResume() {
        super.onResume()
        MTAnalytics.trackScreen("Level Alignment", null, parentFragmentManager)
        setUpSensorStuff()
        // The reminder voice depends on the current user's gender; anything other than Woman gets
        // the man recording.
        audio = if (User.current().gender === User.Gender.Woman) {
            R.raw.phone_alignment_reminder_woman
        } else {
            R.raw.phone_alignment_reminder_man
        }
        mMediaPlayer = MediaPlayer.create(context, audio)
        mMediaPlayer.setOnCompletionListener(this)
        // The first reminder plays 10 s after resume.
        firstHandler.postDelayed(playReminderRunnable, 10_000)
        mDeviceAngleProvider!!.attach(sensorManager)
        // A new timer on each resume means stable time is counted from zero after returning to the
        // screen.
        mStableStateTimer = StableStateTimer(
            WAIT_FOR_CORRECT_ANGLE_DURATION,
            WAIT_FOR_CORRECT_ANGLE_TIME_UNIT, Stopwatch.createUnstarted()
        );

    }

    override fun onPause() {
        super.onPause()
        // Stops and releases the player, then removes both pending runnables so neither can call
        // start on the released player.
        if (mMediaPlayer.isPlaying) mMediaPlayer.stop()
        mMediaPlayer.release()
        handler.removeCallbacks(playReminderRunnable)
        firstHandler.removeCallbacks(playReminderRunnable)
        // Stops sensor callbacks and writes out the angles logged during this visit.
        mDeviceAngleProvider!!.detach(sensorManager)
        deviceAngleLogger.flush()
    }


}
