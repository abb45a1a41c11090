/*
 * Sets up a screen where the user brings the music stream volume above three quarters of its
 * maximum before going on to the measurement intro video. A seek bar mirrors the music stream.
 * Moving it writes the volume straight to AudioManager, and a content observer pushes outside
 * volume changes back into the bar. Each change is checked against the threshold: the bar turns
 * red below it, and turns green and replaces this fragment with the video screen above it. The
 * observer is registered while the view is built and unregistered when it is torn down.
 */
package com.telnovan.android.ui.features.mnt_1_adjust_volume

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hideWithAnimationFromCurrent
import com.telnovan.android.ui.common.extensions.view.showWithAnimationFromCurrent
import com.telnovan.android.ui.features.mnt_2_fullscreen_video.MeasurementFullScreenVideoFragment

import androidx.core.content.res.ResourcesCompat

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import timber.log.Timber

class AdjustVolumeFragment : BaseFragment(R.layout.fragment_adjust_volume),
    SeekBar.OnSeekBarChangeListener {

    private lateinit var tvBtnBack: TextView
    private lateinit var tvPerfect: TextView
    private lateinit var sbProgress: SeekBar

    private lateinit var mAudioManager: AudioManager
    lateinit var mVolumeChangeObserver: SystemVolumeContentObserver

    /**
     * Strict threshold on the stream maximum: with a maximum of 15 the limit is 11.25, so volume
     * 12 passes and 11 does not.
     */
    private val REQUIRED_VOLUME_FRACTION = 0.75

    companion object {
        var TAG = AdjustVolumeFragment.Companion::class.toString()
        private const val OPENED_FROM = "OPENED_FROM"

        fun getInstance() = AdjustVolumeFragment()

        /**
         * Stores the given tag in the arguments under OPENED_FROM.
         */
        fun getInstance(tag: String): AdjustVolumeFragment {
            val fragment = AdjustVolumeFragment()
            val args = Bundle()
            args.putString(OPENED_FROM, tag)
            fragment.arguments = args
            return fragment
        }

        /* Click Handlers */
        @JvmStatic
        fun onBackButtonClick(self: AdjustVolumeFragment, view: View) = self.closeActivity()
    }

    /**
     * findViews must run before initData, which writes to sbProgress. The listener is attached
     * only after initData, so setting the starting progress does not run onProgressChanged and
     * write the volume back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initData()
        initListener()
    }

    private fun findViews(view: View) {
        sbProgress = view.findViewById(R.id.sb_progress)
        tvBtnBack = view.findViewById(R.id.tv_btn_back)
        tvPerfect = view.findViewById(R.id.tv_perfect)
    }
    
    private fun initData() {
        mAudioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        sbProgress.max = getStreamMaxVolume()
        // While this activity is in front, the hardware volume keys adjust the music stream the
        // bar shows.
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        mVolumeChangeObserver = SystemVolumeContentObserver()
        // With descendants enabled, the observer fires for any change under the system settings
        // URI, not only for volume.
        requireActivity().applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true,
            mVolumeChangeObserver
        )
        // The bar is synced and the state checked once at start, so a volume that is already loud
        // enough opens the next screen with no delay.
        updateActivityVolumeBar()
        defaultVolumeState()
    }

    private fun defaultVolumeState() {
        if (getStreamVolume() > getStreamMaxVolume() * REQUIRED_VOLUME_FRACTION) {
            validVolume(false)
        } else {
            nonValidVolume()
        }
    }

    private fun initListener() {
        sbProgress.setOnSeekBarChangeListener(this)
        tvBtnBack.setOnClickListener { closeActivity() }
    }

    /**
     * Runs for drags and also for programmatic progress changes. Flags 0 sets the volume without
     * showing the system volume panel.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        // Compares the bar's progress rather than reading the volume back, using the same strict
        // 0.75 rule as defaultVolumeState.
        if (progress > getStreamMaxVolume() * REQUIRED_VOLUME_FRACTION) {
            validVolume(true)
        } else {
            nonValidVolume()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    private fun closeActivity() {
        requireActivity().onBackPressed()
    }
    
    /**
     * Shows the confirmation text, tints the bar green and uses the active thumb, then moves on.
     */
    private fun validVolume(isSmoothChange: Boolean) {
        tvPerfect.showWithAnimationFromCurrent()
        sbProgress.progressDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                resources.getColor(
                    R.color.green, null
                ), BlendModeCompat.SRC_ATOP
            )
        sbProgress.thumb = ResourcesCompat.getDrawable(resources, R.drawable.ic_thumb_on, null)
        
        // Drag changes wait 200 ms before leaving the screen, so the green state can be seen.
        // Checks made at start or from the observer leave at once.
        if (isSmoothChange) {
            Handler(Looper.myLooper()!!).postDelayed({
                openNextScreen()
            }, 200L)
        } else {
            openNextScreen()
        }
    }

    internal fun openNextScreen() {
        Timber.d("")
        // The delayed post can run after the fragment is removed, so the replacement happens only
        // while it is still added.
        if (isAdded) {
            replaceFragmentWithBackStateLoss(
                MeasurementFullScreenVideoFragment.getInstance(),
                R.id.container,
                MeasurementFullScreenVideoFragment.TAG
            )
        }
    }

    private fun nonValidVolume() {
        tvPerfect.hideWithAnimationFromCurrent()
        sbProgress.progressDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                resources.getColor(
                    R.color.red, null
                ), BlendModeCompat.SRC_ATOP
            )
        sbProgress.thumb = ResourcesCompat.getDrawable(resources, R.drawable.ic_thumb_off, null)
    }

    private fun getStreamVolume(): Int = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    private fun getStreamMaxVolume(): Int =
        mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Sets the bar from the live stream volume. The initial sync and the observer both use it.
     */
    fun updateActivityVolumeBar() {
        sbProgress.progress = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * An inner class, so it can reach the fragment's views. The main-looper handler delivers
     * onChange on the UI thread.
     */
    inner class SystemVolumeContentObserver : ContentObserver(Handler(Looper.getMainLooper())) {

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            updateActivityVolumeBar()
            defaultVolumeState()
        }
    }

    /**
     * Paired with the registration in initData, so the observer lives only as long as this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().applicationContext.contentResolver.unregisterContentObserver(
            mVolumeChangeObserver
        )
    }

}
