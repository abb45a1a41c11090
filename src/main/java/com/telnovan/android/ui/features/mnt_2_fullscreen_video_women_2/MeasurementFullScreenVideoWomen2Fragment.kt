/*
 * Plays a video bundled with the app full screen, then opens the camera permission screen when
 * playback finishes or a skip control is tapped. Back controls pop the back stack instead.
 * onViewCreated binds the views, starts playback and wires the listeners. onPause saves the
 * playback position and pauses, and onResume seeks back to it and restarts. Leaving for the next
 * screen resets that saved position to zero and stops playback. The status bar is set to the
 * surface color while the view exists and back to black in onDestroy.
 */
package com.telnovan.android.ui.features.mnt_2_fullscreen_video_women_2

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.fragment.changeStatusBarColor
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.camerapermission.CameraPermissionFragment

class MeasurementFullScreenVideoWomen2Fragment : BaseFragment(R.layout.view_measurement_fullscreen_video_women_2) {

    private lateinit var vvFullScreen: VideoView
    private lateinit var tvBtnBack: TextView
    private lateinit var tvBtnSkip: TextView
    private lateinit var viewBackground: ImageView

    private lateinit var container: ConstraintLayout
    private lateinit var vBgBack: View
    private lateinit var vBgSkip: View

    /**
     * Playback offset in milliseconds, written in onPause and read by onResume's seekTo; zero
     * plays from the beginning.
     */
    private var videoPausePosition = 0

    companion object {
        var TAG: String = this::class.toString()

        fun getInstance(): MeasurementFullScreenVideoWomen2Fragment =
            MeasurementFullScreenVideoWomen2Fragment()
    }

    private fun findViews(view: View) {
        vvFullScreen = view.findViewById(R.id.vvFullScreen)
        tvBtnBack = view.findViewById(R.id.tvBtnBack)
        tvBtnSkip = view.findViewById(R.id.tvBtnSkip)
        viewBackground = view.findViewById(R.id.viewBackground)

        container = view.findViewById(R.id.container)
        vBgBack = view.findViewById(R.id.vBgBack)
        vBgSkip = view.findViewById(R.id.vBgSkip)
    }

    /**
     * Both the text buttons and their background views get the same handlers, so a tap on either
     * area acts the same.
     */
    private fun initListener() {
        tvBtnSkip.setOnClickListener {
            openNextScreen()
        }

        tvBtnBack.setOnClickListener {
            // The static background replaces the video container before the back stack is popped.
            viewBackground.show()
            container.hide()
            requireActivity().supportFragmentManager.popBackStack()
        }

        vBgSkip.setOnClickListener {
            openNextScreen()
        }

        vBgBack.setOnClickListener {
            viewBackground.show()
            container.hide()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun initializePlayer() {
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // clip is read from the app package.
        val uri = "android.resource://" + requireActivity().packageName + "/" + R.raw.video_female_2

        vvFullScreen.setVideoURI(Uri.parse(uri))
        vvFullScreen.requestFocus()
        vvFullScreen.start()

        // Natural end of the video takes the same route as tapping skip.
        vvFullScreen.setOnCompletionListener {
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        // Zeroing the position and stopping playback come before the screen is hidden and
        // replaced.
        videoPausePosition = 0
        vvFullScreen.stopPlayback()
        viewBackground.show()
        container.hide()
        replaceFragmentWithBack(
            CameraPermissionFragment.instance,
            R.id.container_home,
            CameraPermissionFragment.TAG
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        changeStatusBarColor(R.color.color_black)
    }

    override fun onPause() {
        super.onPause()
        // The position is read before pausing so the next resume can seek back to it.
        videoPausePosition = vvFullScreen.currentPosition
        vvFullScreen.pause()
    }

    override fun onResume() {
        super.onResume()
        // Undoes the hiding done by the back and next handlers when the fragment comes back into
        // view.
        viewBackground.hide()
        container.show()

        // Resume from where playback was paused
        if (!vvFullScreen.isPlaying) {
            vvFullScreen.seekTo(videoPausePosition)
            vvFullScreen.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initializePlayer()
        initListener()

        // The status bar color set here is switched back to black in onDestroy.
        changeStatusBarColor(R.color.color_surface)
    }
}
