/*
 * Plays the recorded measurement video on a loop while the user answers three yes/no questions,
 * then moves on to a background-review screen or sends the user back to record again. onResume
 * creates the MediaPlayer, and the TextureView callbacks supply the SurfaceTexture; playback
 * begins only once both exist, so tryStartVideoOnCurrentSurface is called from both places and
 * either order works. Starting playback also runs init, which reads the front camera orientation
 * and loads a background bitmap. The questions unlock in order, and nextButtonStateChecker uses
 * six flags to choose the Next button's label and click action. onPause releases the player and
 * its Surface.
 */
package com.telnovan.android.ui.features.mnt_review_qs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.measurement.activity.RecordVideoActivity
import com.telnovan.android.measurement.camera.FrontFacingCameraThread
import com.telnovan.android.measurement.util.MediaUtil
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.mnt_review_background.MeasurementReviewBackgroundFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.uiutil.TabletUtil

import java.io.File

/**
 * Implements SurfaceTextureListener so that, once findViews registers it, the video TextureView
 * reports its surface lifecycle to this fragment.
 */
class MeasurementReviewQsFragment : BaseFragment(R.layout.fragment_measurement_review_qs),
    TextureView.SurfaceTextureListener {

    /**
     * The Answered flags record that a question got any answer, and the matching Yes flags record
     * which answer it was. A "No" click sets Answered to true and Yes to false, so
     * nextButtonStateChecker reads both to tell "unanswered" apart from "answered no".
     */
    private var isFirstQsAnswered = false
    private var isSecondQsAnswered = false
    private var isThirdQsAnswered = false
    private var isFirstQsAnsweredYes = false
    private var isSecondQsAnsweredYes = false
    private var isThirdQsAnsweredYes = false

    private lateinit var tvBtnFirstQsYes: TextView
    private lateinit var tvBtnFirstQsNo: TextView
    private lateinit var tvBtnSecondQsYes: TextView
    private lateinit var tvBtnSecondQsNo: TextView
    private lateinit var tvBtnThirdQsYes: TextView
    private lateinit var tvBtnThirdQsNo: TextView
    private lateinit var tvBtnNext: TextView
    private lateinit var mVideo: TextureView
    private lateinit var tvHeader1: TextView
    private lateinit var tvHeader2: TextView
    private lateinit var tvHeader3: TextView
    private lateinit var clFirstPart: ConstraintLayout
    /**
     * Assigned only when transformLastFrame obtains a non-null bitmap, so the Next handler checks
     * isInitialized before handing it on.
     */
    private lateinit var bitmapBackground: Bitmap
    private var mVideoUri: Uri? = null
    private var mLastFrameFile: File? = null
    /**
     * Non-null between onSurfaceTextureAvailable and onSurfaceTextureDestroyed, and used as the
     * readiness check before wrapping it in a Surface.
     */
    private var mSurfaceTexture: SurfaceTexture? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var mSurface: Surface? = null
    /**
     * Set in init from the front camera's display orientation. It stays 0 when no front camera is
     * found and is passed to the view model as the rotation.
     */
    private var mRotationDegrees = 0
    private var mAspectRatio = 0.0

    /**
     * recomputeVideoTransform returns at once if the player does not exist yet, and
     * tryStartVideoOnCurrentSurface then starts playback if onResume already built the player.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        mSurfaceTexture = surface
        recomputeVideoTransform(width, height)
        tryStartVideoOnCurrentSurface()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        recomputeVideoTransform(width, height)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself. Clearing the field
     * stops a later tryStartVideoOnCurrentSurface from wrapping a destroyed texture.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mSurfaceTexture = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        // Runs after the listeners are attached, so at first only the first question's buttons
        // respond.
        disableAnswers()
    }

    /**
     * Builds the TextureView transform in four stages. v is the video rectangle centred in the
     * view, with its sides swapped when the rotation is 90 or 270. d is the target rectangle, and
     * setRectToRect maps v onto d. The rotation and scale are pre-concatenated, so they act on the
     * content before that mapping. cx, cy and the half sizes use integer division, so odd sizes
     * lose half a pixel.
     */
    private fun computeVideoTransformMatrix(
        screenWidth: Int,
        screenHeight: Int,
        videoWidth: Int,
        videoHeight: Int,
        rotationDegrees: Int,
        aspectRatio: Double
    ): Matrix {
        val cx = screenWidth / 2
        val cy = screenHeight / 2
        val m = Matrix()
        val v: RectF
        // True for 0 and 180, where the video keeps its orientation. At 90 or 270 the width and
        // height are swapped.
        if (rotationDegrees % 180 == 0) {
            val hw = videoWidth / 2
            val hh = videoHeight / 2
            v = RectF(
                (cx - hw).toFloat(),
                (cy - hh).toFloat(),
                (cx + hw).toFloat(),
                (cy + hh).toFloat()
            )
        } else {
            val hw = videoHeight / 2
            val hh = videoWidth / 2
            v = RectF(
                (cx - hw).toFloat(),
                (cy - hh).toFloat(),
                (cx + hw).toFloat(),
                (cy + hh).toFloat()
            )
        }
        val dw = screenWidth
        val dh = videoHeight / videoWidth.toDouble() * screenWidth
        val dx = (screenHeight - dh) / 2
        val dxr = dx + dw
        val dh2 = screenWidth
        val dw2 = screenHeight

        // dh is the video height scaled to the view width. When the view is relatively taller than
        // the video, d widens beyond the view on both sides. Example: with a 1080x1920 view and
        // 640x480 video, 1.78 > 0.75, so dh = 810, dx = 555 and d = (-555, 0, 1635, 1920).
        // Otherwise d is exactly the view.
        var d: RectF?
        if (screenHeight / screenWidth.toDouble() > videoHeight / videoWidth.toDouble()) {
            d = RectF(
                -dx.toFloat(),
                0f,
                dxr.toFloat(),
                dw2.toFloat()
            )
        } else {
            d = RectF(0f, 0f, dh2.toFloat(), dw2.toFloat())
        }
        // On tablets FILL stretches v to d on each axis independently. On phones CENTER keeps the
        // aspect ratio. Continuing the example at 90 degrees, v is 480x640, so the scale is
        // min(2190/480, 1920/640) = 3, giving 1440x1920 centred at x = 540, which is (-180, 0,
        // 1260, 1920).
        if (TabletUtil.isTablet(requireContext())) {
            m.setRectToRect(v, d, Matrix.ScaleToFit.FILL)
        } else {
            m.setRectToRect(v, d, Matrix.ScaleToFit.CENTER)
        }

        // Rotates the content about the view centre by the opposite of the camera orientation.
        m.preRotate(-rotationDegrees.toFloat(), cx.toFloat(), cy.toFloat())

        // Scales by the video-to-view ratio on each axis about the centre (640/1080 and 480/1920
        // in the example), and this scale is applied before the rotation and the rect mapping.
        m.preScale(
            videoWidth / screenWidth.toFloat(),
            videoHeight / screenHeight.toFloat(),
            cx.toFloat(), cy.toFloat()
        )
        return m
    }


    /**
     * Leaves the first question enabled and greys out the second and third questions and the Next
     * button. openSecondQuestionsAnswers and openThirdQuestionsAnswers undo this one step at a
     * time.
     */
    private fun disableAnswers() {
        tvBtnSecondQsYes.isEnabled = false
        tvBtnSecondQsNo.isEnabled = false
        tvBtnThirdQsYes.isEnabled = false
        tvBtnThirdQsNo.isEnabled = false
        setTextColor(tvHeader2, R.color.disabled_grey)
        setTextColor(tvHeader3, R.color.disabled_grey)
        setTextColor(tvBtnSecondQsYes, R.color.disabled_grey)
        setTextColor(tvBtnSecondQsNo, R.color.disabled_grey)
        setTextColor(tvBtnThirdQsNo, R.color.disabled_grey)
        setTextColor(tvBtnThirdQsYes, R.color.disabled_grey)
        tvBtnSecondQsYes.setBackgroundResource(R.drawable.button_answer_disable)
        tvBtnSecondQsNo.setBackgroundResource(R.drawable.button_answer_disable)
        tvBtnThirdQsYes.setBackgroundResource(R.drawable.button_answer_disable)
        tvBtnThirdQsNo.setBackgroundResource(R.drawable.button_answer_disable)
        tvBtnNext.isEnabled = false
        tvBtnNext.setBackgroundResource(R.drawable.button_grey_radius_8)
    }

    /**
     * Must run before any other method that touches the lateinit views.
     */
    private fun findViews(view: View) {
        tvBtnFirstQsYes = view.findViewById(R.id.tvBtnFirstQsYes)
        tvBtnFirstQsNo = view.findViewById(R.id.tvBtnFirstQsNo)
        tvBtnSecondQsYes = view.findViewById(R.id.tvBtnSecondQsYes)
        tvBtnSecondQsNo = view.findViewById(R.id.tvBtnSecondQsNo)
        tvBtnThirdQsYes = view.findViewById(R.id.tvBtnThirdQsYes)
        tvBtnThirdQsNo = view.findViewById(R.id.tvBtnThirdQsNo)
        tvBtnNext = view.findViewById(R.id.tvBtnNext)
        mVideo = view.findViewById(R.id.videoReview)
        tvHeader1 = view.findViewById(R.id.tvHeader1)
        tvHeader2 = view.findViewById(R.id.tvHeader2)
        tvHeader3 = view.findViewById(R.id.tvHeader3)
        clFirstPart = view.findViewById(R.id.clFirstPart)
        mVideo.surfaceTextureListener = this
    }

    /**
     * Only called from tryStartVideoOnCurrentSurface after the player has started, which is why
     * mMediaPlayer can be dereferenced here. When findFrontFacingCamera returns -1, the rotation,
     * aspect ratio and background bitmap are all left unchanged. mAspectRatio is height/width at 0
     * or 180 degrees and width/height at 90 or 270.
     */
    private fun init() {
        val display = requireActivity().windowManager.defaultDisplay
        val rotation = display.rotation
        if (FrontFacingCameraThread.findFrontFacingCamera() != -1) {
            mRotationDegrees = FrontFacingCameraThread.getCameraDisplayOrientation(
                rotation,
                FrontFacingCameraThread.findFrontFacingCamera()
            )
            mAspectRatio =
                if (mRotationDegrees % 180 == 0) mMediaPlayer!!.videoHeight.toDouble() / mMediaPlayer!!.videoWidth else mMediaPlayer!!.videoWidth.toDouble() / mMediaPlayer!!.videoHeight
            transformLastFrame()
        }
    }

    /**
     * Each answer handler records its flags, unlocks the next question and then re-evaluates the
     * Next button. The yes handlers are written inline, while the no handlers and the third yes
     * handler are separate methods.
     */
    private fun initListener() {
        nextButtonListener()
        tvBtnFirstQsNo.setOnClickListener {
            onFirstQuestionNoClick()
        }
        tvBtnFirstQsYes.setOnClickListener {
            setYesButtonPressedState(tvBtnFirstQsYes, tvBtnFirstQsNo)
            isFirstQsAnswered = true
            isFirstQsAnsweredYes = true
            openSecondQuestionsAnswers()
            nextButtonStateChecker()
        }
        tvBtnSecondQsNo.setOnClickListener {
            onSecondQuestionNoClick()
        }
        tvBtnSecondQsYes.setOnClickListener {
            setYesButtonPressedState(tvBtnSecondQsYes, tvBtnSecondQsNo)
            isSecondQsAnswered = true
            isSecondQsAnsweredYes = true
            openThirdQuestionsAnswers()
            nextButtonStateChecker()
        }
        tvBtnThirdQsNo.setOnClickListener {
            onThirdQuestionNoClick()
        }
        tvBtnThirdQsYes.setOnClickListener {
            onThirdQuestionYesClick()
        }
    }

    /**
     * Stores the bitmap (when one was loaded) and the rotation in the host activity's viewModel,
     * then adds the background-review fragment to the back stack. The casts require the host to be
     * AfterMeasurementActivity. setOnClickListener keeps a single listener, so this handler and
     * retakeVideoButtonListener replace each other.
     */
    private fun nextButtonListener() {
        tvBtnNext.setOnClickListener {
            if (::bitmapBackground.isInitialized) {
                (activity as AfterMeasurementActivity).viewModel.bitmap = bitmapBackground
            }
            (activity as AfterMeasurementActivity).viewModel.rotation = mRotationDegrees.toFloat()
            addFragmentWithBack(
                MeasurementReviewBackgroundFragment.getInstance(),
                R.id.flAfterMeasurementContainer,
                MeasurementReviewBackgroundFragment.TAG
            )
        }
    }

    /**
     * Three yes answers make Next continue to the background review. Once all three are answered
     * with at least one no, the button shows the retake label and relaunches recording. Until
     * every question is answered, the button keeps its current state. Changing an answer later
     * flips the button between the two modes.
     */
    private fun nextButtonStateChecker() {
        if (isFirstQsAnsweredYes && isSecondQsAnsweredYes && isThirdQsAnsweredYes) {
            tvBtnNext.isEnabled = true
            tvBtnNext.text = getString(R.string.NextString);
            tvBtnNext.setBackgroundResource(R.drawable.button_blue_radius_8)
            nextButtonListener()
        } else if (isFirstQsAnswered && isSecondQsAnswered && isThirdQsAnswered) {
            if (!isFirstQsAnsweredYes || !isSecondQsAnsweredYes || !isThirdQsAnsweredYes) {
                tvBtnNext.isEnabled = true
                tvBtnNext.text = getString(R.string.str_review_answers_btn_start_retake);
                tvBtnNext.setBackgroundResource(R.drawable.button_blue_radius_8)
                retakeVideoButtonListener()
            } else {
                tvBtnNext.isEnabled = false
                setTextColor(tvBtnNext, 2131099727)
                tvBtnNext.setBackgroundResource(R.drawable.button_grey_radius_8)

            }
        }
    }

    /**
     * The isSecondQsAnswered guard keeps the highlight on an existing answer when the first
     * question is answered again.
     */
    private fun openSecondQuestionsAnswers() {
        if (!isSecondQsAnswered) {
            tvBtnSecondQsYes.isEnabled = true
            tvBtnSecondQsNo.isEnabled = true
            setTextColor(tvHeader2, R.color.black)
            setTextColor(tvBtnSecondQsNo, R.color.black)
            setTextColor(tvBtnSecondQsYes, R.color.black)
            tvBtnSecondQsYes.setBackgroundResource(R.drawable.button_answer_white)
            tvBtnSecondQsNo.setBackgroundResource(R.drawable.button_answer_white)
        }

    }

    /**
     * Same guard as the second question, keyed on isThirdQsAnswered.
     */
    private fun openThirdQuestionsAnswers() {
        if (!isThirdQsAnswered) {
            tvBtnThirdQsYes.isEnabled = true
            tvBtnThirdQsNo.isEnabled = true
            setTextColor(tvHeader3, R.color.black)
            setTextColor(tvBtnThirdQsNo, R.color.black)
            setTextColor(tvBtnThirdQsYes, R.color.black)
            tvBtnThirdQsYes.setBackgroundResource(R.drawable.button_answer_white)
            tvBtnThirdQsNo.setBackgroundResource(R.drawable.button_answer_white)
        }
    }

    /**
     * Mirrors the first question's yes handler, but clears isFirstQsAnsweredYes.
     */
    private fun onFirstQuestionNoClick() {
        setNoButtonPressedState(tvBtnFirstQsYes, tvBtnFirstQsNo)
        isFirstQsAnswered = true
        isFirstQsAnsweredYes = false
        openSecondQuestionsAnswers()
        nextButtonStateChecker()
    }

    private fun onSecondQuestionNoClick() {
        setNoButtonPressedState(tvBtnSecondQsYes, tvBtnSecondQsNo)
        isSecondQsAnswered = true
        isSecondQsAnsweredYes = false
        openThirdQuestionsAnswers()
        nextButtonStateChecker()
    }

    private fun onThirdQuestionNoClick() {
        setNoButtonPressedState(tvBtnThirdQsYes, tvBtnThirdQsNo)
        isThirdQsAnswered = true
        isThirdQsAnsweredYes = false
        nextButtonStateChecker()
    }

    private fun onThirdQuestionYesClick() {
        setYesButtonPressedState(tvBtnThirdQsYes, tvBtnThirdQsNo)
        isThirdQsAnswered = true
        isThirdQsAnsweredYes = true
        nextButtonStateChecker()
    }

    /**
     * Does nothing until the player exists, because the video dimensions come from it. The matrix
     * is applied only when a front camera is found; otherwise the view keeps its current
     * transform.
     */
    private fun recomputeVideoTransform(screenWidth: Int, screenHeight: Int) {
        if (mMediaPlayer == null) return
        val videoWidth = mMediaPlayer!!.videoWidth
        val videoHeight = mMediaPlayer!!.videoHeight

        val display = requireActivity().windowManager.defaultDisplay
        val rotation = display.rotation
        val activityRotation: Int
        activityRotation =
            if (FrontFacingCameraThread.findFrontFacingCamera() != -1) FrontFacingCameraThread.getCameraDisplayOrientation(
                rotation,
                FrontFacingCameraThread.findFrontFacingCamera()
            ) else 0

        if (FrontFacingCameraThread.findFrontFacingCamera() != -1) {
            // the resulting matrix is applied to the view
            mVideo.setTransform(computeVideoTransformMatrix(
                screenWidth,
                screenHeight,
                videoWidth, videoHeight,
                activityRotation, mAspectRatio
            ))
        }
    }

    /**
     * Logs the rejection event, finishes the host activity and starts RecordVideoActivity.
     * requireContext still works here because the fragment stays attached during the click
     * callback.
     */
    private fun retakeVideoButtonListener() {
        tvBtnNext.setOnClickListener {
            MTAnalytics.trackIterateAndSegment("Rejects video upload", parentFragmentManager)
            requireActivity().finish()
            RecordVideoActivity.launch(requireContext())
        }
    }

    /**
     * Highlights No in blue and resets Yes to white on black; setYesButtonPressedState does the
     * reverse.
     */
    private fun setNoButtonPressedState(tvYes: TextView, tvNo: TextView) {
        tvYes.setBackgroundResource(R.drawable.button_answer_white)
        setTextColor(tvYes, R.color.black)
        tvNo.setBackgroundResource(R.drawable.button_blue_radius_8)
        setTextColor(tvNo, 2131099727)
    }

    /**
     * color is a resource id, resolved through Resources.getColor with no theme. The call is
     * skipped when the fragment has no context.
     */
    private fun setTextColor(textView: TextView, color: Int) {
        context?.resources?.let { textView.setTextColor(it.getColor(color, null)) }
    }

    private fun setYesButtonPressedState(tvYes: TextView, tvNo: TextView) {
        tvNo.setBackgroundResource(R.drawable.button_answer_white)
        setTextColor(tvNo, R.color.black)
        tvYes.setBackgroundResource(R.drawable.button_blue_radius_8)
        setTextColor(tvYes, 2131099727)
    }

    private fun sizeMediaViews() {
        val mediaRegionMaxHeight = resources.getDimensionPixelSize(
            R.dimen.qs_media_max_height

        )
        val mediaRegionParams = mVideo.layoutParams
    }

    /**
     * Prefers the saved last_frame.jpg file. Otherwise it extracts a frame at the player's
     * duration, multiplying by 1000 to turn milliseconds into the microseconds that getFrameAtTime
     * expects, and uses OPTION_CLOSEST. A null result leaves bitmapBackground as it was.
     */
    private fun transformLastFrame() {
        var bitmap: Bitmap?
        if (mLastFrameFile!!.exists() && mLastFrameFile!!.isFile) {
            bitmap = BitmapFactory.decodeFile(mLastFrameFile!!.path)
        } else {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(activity, mVideoUri)
            bitmap = retriever.getFrameAtTime(
                mMediaPlayer!!.duration * 1000L,
                MediaMetadataRetriever.OPTION_CLOSEST
            )
            retriever.release()
        }
        bitmap?.let {
            bitmapBackground = it
        }
    }

    /**
     * Releasing the player and nulling it prevents tryStartVideoOnCurrentSurface and
     * recomputeVideoTransform from using it. The Surface wrapper is released too, but the
     * SurfaceTexture still belongs to the view.
     */
    override fun onPause() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        mSurface?.release()
        mSurface = null
        super.onPause()
    }

    /**
     * Rebuilds the file paths and the player on every resume, since onPause released the player.
     * If MediaLoadException is thrown, mMediaPlayer stays null, so neither playback nor init runs.
     */
    override fun onResume() {
        super.onResume()

        MTAnalytics.trackScreen("Video Review", null, parentFragmentManager)
        val storageDir = TelnoVanConfig.getStorageDir(activity)
        mVideoUri = Uri.fromFile(File(storageDir, "video.mp4"))
        mLastFrameFile = File(storageDir, "last_frame.jpg")
        try {
            mVideoUri?.let { uri ->
                mMediaPlayer = MediaUtil.createMediaPlayer(activity, uri)
                mMediaPlayer!!.isLooping = true
            }
        } catch (e: MediaUtil.MediaLoadException) {

        }
        tryStartVideoOnCurrentSurface()
    }

    /**
     * Releases any previous Surface before wrapping the current texture, so repeated calls from
     * onResume and onSurfaceTextureAvailable do not stack surfaces. init runs after start because
     * it reads the player's video size and duration.
     */
    private fun tryStartVideoOnCurrentSurface() {
        if (mMediaPlayer != null && mSurfaceTexture != null) {
            mSurface?.release()
            mSurface = Surface(mSurfaceTexture)
            mMediaPlayer!!.setSurface(mSurface)
            mMediaPlayer!!.start()
            init()
        }
    }

    companion object {
        var TAG: String = Companion::class.toString()
        /**
         * Returns a fresh fragment with no arguments; its inputs come from fixed file names in the
         * storage directory, which onResume resolves.
         */
        fun getInstance(): MeasurementReviewQsFragment {
            return MeasurementReviewQsFragment()
        }


    }
}
