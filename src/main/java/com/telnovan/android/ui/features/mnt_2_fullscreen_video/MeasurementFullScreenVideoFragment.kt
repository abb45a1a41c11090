/*
 * Plays a gender-specific intro video full screen, then hands off to the screen that explains how
 * measuring works. The end of the video and both skip targets lead to the same handoff. The two
 * back targets pop back instead. The playback position is saved in onPause and restored in
 * onResume, so leaving the app briefly resumes the video rather than restarting it. The status bar
 * takes the background colour while this view exists and switches to another colour when the
 * fragment is destroyed.
 */
package com.telnovan.android.ui.features.mnt_2_fullscreen_video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnovan.android.R
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.fragment.changeStatusBarColor
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.measuringwork.HowMeasuringWorkFragment
import com.telnovan.android.util.MTAnalytics

import timber.log.Timber

class MeasurementFullScreenVideoFragment :
    BaseFragment(R.layout.fragment_measurement_fullscreen_video) {

    private lateinit var vvFullScreen: VideoView
    private lateinit var tvBtnBack: TextView
    private lateinit var tvBtnSkip: TextView
    private lateinit var viewBackground: ImageView
    private lateinit var container: ConstraintLayout
    private lateinit var vBgBack: View
    private lateinit var vBgSkip: View

    /**
     * Playback position in milliseconds. It is saved on pause and reset to 0 when leaving for the
     * next screen.
     */
    private var videoPausePosition: Int = 0

    companion object {
        var TAG = MeasurementFullScreenVideoFragment.Companion::class.toString()
        private const val OPENED_FROM = "OPENED_FROM"

        fun getInstance() =
            MeasurementFullScreenVideoFragment()

        fun getInstance(tag: String): MeasurementFullScreenVideoFragment {
            val fragment = MeasurementFullScreenVideoFragment()
            val args = Bundle()
            args.putString(OPENED_FROM, tag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("")
        findViews(view)
        initializePlayer()
        initListener()
        changeStatusBarColor(R.color.background)
    }

    private fun findViews(view: View) {
        vvFullScreen = view.findViewById(R.id.vv_fullscreen)
        tvBtnBack = view.findViewById(R.id.tv_btn_back)
        tvBtnSkip = view.findViewById(R.id.tv_btn_skip)
        viewBackground = view.findViewById(R.id.viewBackground)
        container = view.findViewById(R.id.clContainer)
        vBgBack = view.findViewById(R.id.vBgBack)
        vBgSkip = view.findViewById(R.id.vBgSkip)
    }

    private fun initializePlayer() {
        // The clip is picked from the current user's gender: Woman gets the woman clip and every
        // other value gets the man clip. It is played from the app's raw resources through an
        // android.resource URI.
        val videoUri = if (User.current().gender == User.Gender.Woman) {
            "android.resource://${requireActivity().packageName}/${R.raw.measure_intro_woman}"
        } else {
            "android.resource://${requireActivity().packageName}/${R.raw.measure_intro_man}"
        }

        vvFullScreen.setVideoURI(Uri.parse(videoUri))
        vvFullScreen.requestFocus()
        vvFullScreen.start()
        // Reaching the end of the video has the same effect as tapping skip.
        vvFullScreen.setOnCompletionListener(this::onVideoCompletion)
    }

    private fun initListener() {
        tvBtnSkip.setOnClickListener(this::onSkipClick)
        tvBtnBack.setOnClickListener(this::onBackClick)
        // The background views behind the skip and back labels act as larger touch targets with
        // the same actions.
        vBgSkip.setOnClickListener(this::onSkipBackgroundClick)
        vBgBack.setOnClickListener(this::onBackBackgroundClick)
    }

    private fun onVideoCompletion(@Suppress("UNUSED_PARAMETER") player: MediaPlayer) {
        openNextScreen()
    }

    private fun onSkipClick(@Suppress("UNUSED_PARAMETER") view: View) {
        openNextScreen()
    }

    private fun onSkipBackgroundClick(@Suppress("UNUSED_PARAMETER") view: View) {
        openNextScreen()
    }

    private fun onBackBackgroundClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressed()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Resets the saved position and stops playback, so a later resume does not seek into a stopped
     * video. It shows the plain background in place of the video container, then replaces this
     * fragment and adds it to the back stack.
     */
    private fun openNextScreen() {
        videoPausePosition = 0
        vvFullScreen.stopPlayback()
        viewBackground.show()
        container.hide()
        val fragment = HowMeasuringWorkFragment.getInstance()
        replaceFragmentWithBack(fragment, R.id.container, HowMeasuringWorkFragment.TAG)
    }

    override fun onPause() {
        super.onPause()
        // The position is captured before pausing. For example, leaving at 12345 ms makes onResume
        // seek back to 12345.
        videoPausePosition = vvFullScreen.currentPosition
        vvFullScreen.pause()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on every resume, not only the first.
        MTAnalytics.trackScreen("Explanation Video", null, parentFragmentManager)

        // Reverses the background and container swap made by openNextScreen.
        viewBackground.hide()
        container.show()
        // Seeks and restarts only when the video is not already playing. With the saved position
        // still 0, it starts from the beginning.
        if (!vvFullScreen.isPlaying) {
            vvFullScreen.seekTo(videoPausePosition)
            vvFullScreen.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Switches the status bar colour away from the one set in onViewCreated.
        changeStatusBarColor(R.color.termsBackground)
    }
}
