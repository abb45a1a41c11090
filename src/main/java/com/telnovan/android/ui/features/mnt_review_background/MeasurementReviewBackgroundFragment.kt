/*
 * Shows the background frame saved by the hosting AfterMeasurementActivity, rotated back by the
 * stored angle and clipped to rounded corners, and asks the user one yes/no question before moving
 * on. onViewCreated binds the views, attaches listeners, greys out the next button and reads the
 * rotation and bitmap from the activity's view model; onStart later draws that bitmap. Answering
 * yes makes the next button submit the video and open the calculating-measurements screen.
 * Answering no makes it finish the activity and start a new recording. Each answer replaces
 * tvBtnNext's click listener, so the last answer tapped decides what the button does.
 */
package com.telnovan.android.ui.features.mnt_review_background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telnovan.android.R
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.activity.RecordVideoActivity
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildFragment
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.util.MTAnalytics

class MeasurementReviewBackgroundFragment :
    BaseFragment(R.layout.review_upload_background_screen) {
    private lateinit var tvBtnFirstQsYes: TextView
    private lateinit var tvBtnFirstQsNo: TextView
    private lateinit var ivBtnClose: ImageView
    private lateinit var tvBtnNext: TextView
    private lateinit var tvHeader1: TextView
    private lateinit var imageView: ImageView

    /**
     * Angle in degrees from the activity's view model; onStart rotates the bitmap by its negative
     * to undo it.
     */
    private var rotation: Float = 0f
    private var bitmap: Bitmap? = null

    /**
     * Both flags start false, and the next button stays grey until one answer button is tapped.
     */
    private var isFirstQsAnswered = false
    private var isFirstQsAnsweredYes = false

    companion object {
        /**
         * Built from the companion object's class, not from the fragment class.
         */
        var TAG = Companion::class.toString()
        var AFTER_MEASUREMENT_BACK = "AFTER_MEASUREMENT_BACK"

        fun getInstance(): MeasurementReviewBackgroundFragment =
            MeasurementReviewBackgroundFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        disableAnswers()
        disableSubmitButton()
        // Runs before onStart, so the bitmap and rotation are already loaded when onStart draws
        // them. Fails with a cast error if the host is not an AfterMeasurementActivity.
        getData()
    }

    private fun getData() {
        rotation = (requireActivity() as AfterMeasurementActivity).viewModel.rotation
        bitmap = (requireActivity() as AfterMeasurementActivity).viewModel.bitmap
    }

    private fun disableAnswers() {
        tvBtnNext.isEnabled = false
        tvBtnNext.setBackgroundResource(R.drawable.btn_gray_corners_bg)
    }

    private fun disableSubmitButton() {
        tvBtnNext.isEnabled = false
        tvBtnNext.setBackgroundResource(R.drawable.btn_gray_corners_bg)
    }

    private fun findViews(view: View) {
        tvBtnFirstQsYes = view.findViewById(R.id.tv_btn_first_qs_yes)
        tvBtnFirstQsNo = view.findViewById(R.id.tv_btn_first_qs_no)
        tvBtnNext = view.findViewById(R.id.tv_btn_next)
        tvHeader1 = view.findViewById(R.id.tv_header_1)
        imageView = view.findViewById(R.id.img_user_mockup)
        ivBtnClose = view.findViewById(R.id.iv_btn_close)
    }

    override fun onResume() {
        super.onResume()
        MTAnalytics.trackScreen("Background Frame Review", null, parentFragmentManager)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and makes new rotated and rounded copies each time. A null bitmap
        // skips both steps and clears the image.
        imageView.setImageBitmap(
            bitmap?.let { rotate(-rotation, it) }?.let { getRoundedCornerImage(it) }
        )
    }

    private fun initListener() {
        backButtonListener()
        submitButtonListener()
        tvBtnFirstQsNo.setOnClickListener {
            setNoButtonPressedState(tvBtnFirstQsYes, tvBtnFirstQsNo)
            isFirstQsAnswered = true
            isFirstQsAnsweredYes = false
            nextButtonStateChecker()
        }
        tvBtnFirstQsYes.setOnClickListener {
            setYesButtonPressedState(tvBtnFirstQsYes, tvBtnFirstQsNo)
            isFirstQsAnswered = true
            isFirstQsAnsweredYes = true
            nextButtonStateChecker()
        }
    }

    private fun backButtonListener() {
        ivBtnClose.setOnClickListener {
            // Pops the activity-level fragment back stack, so the screen beneath this one shows
            // again.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun nextButtonStateChecker() {
        // The yes case is checked first. When the answer is no, the else-if branch makes the
        // button a retake action.
        if (isFirstQsAnsweredYes) {
            tvBtnNext.isEnabled = true
            tvBtnNext.text = getString(R.string.submit_photo_btn_text)
            tvBtnNext.setBackgroundResource(R.drawable.btn_orange_corners_bg)
            submitButtonListener()
        } else if (isFirstQsAnswered) {
            if (!isFirstQsAnsweredYes) {
                tvBtnNext.isEnabled = true
                tvBtnNext.text = getString(R.string.take_a_new_photo_btn_text)
                tvBtnNext.setBackgroundResource(R.drawable.btn_orange_corners_bg)
                retakeVideoButtonListener()
            } else {
                tvBtnNext.isEnabled = false
                context?.resources?.getColor(
                    R.color.gray_904,
                    null
                )?.let { tvBtnNext.setTextColor(it) }
                tvBtnNext.setBackgroundResource(R.drawable.btn_gray_corners_bg)
            }
        }
    }

    private fun retakeVideoButtonListener() {
        // Replaces the submit listener set earlier, so after a "no" a tap no longer submits.
        tvBtnNext.setOnClickListener {
            MTAnalytics.trackIterateAndSegment(
                "Rejects video upload",
                parentFragmentManager
            )
            // finish() does not destroy the activity at once, so requireContext() on the next line
            // still returns the activity.
            requireActivity().finish()
            RecordVideoActivity.launch(requireContext())
        }
    }

    private fun setYesButtonPressedState(yesButton: TextView, noButton: TextView) {
        noButton.setBackgroundResource(R.drawable.gray_round_corner_edgings)
        // Text colours are only applied while the fragment is attached; the backgrounds are always
        // swapped.
        context?.resources?.getColor(
            R.color.black,
            null
        )?.let { noButton.setTextColor(it) }
        yesButton.setBackgroundResource(R.drawable.btn_orange_corners_bg)
        context?.resources?.getColor(
            R.color.gray_904,
            null
        )?.let { yesButton.setTextColor(it) }
    }

    private fun setNoButtonPressedState(yesButton: TextView, noButton: TextView) {
        yesButton.setBackgroundResource(R.drawable.gray_round_corner_edgings)
        context?.resources?.getColor(
            R.color.black,
            null
        )?.let { yesButton.setTextColor(it) }
        noButton.setBackgroundResource(R.drawable.btn_orange_corners_bg)
        context?.resources?.getColor(
            R.color.gray_904,
            null
        )?.let { noButton.setTextColor(it) }
    }

    private fun submitButtonListener() {
        tvBtnNext.setOnClickListener {
            (requireActivity() as AfterMeasurementActivity).onVideoSavedSubmit()

            MTAnalytics.trackIterateAndSegment(
                "Accepts video upload",
                parentFragmentManager
            )

            // Sends the extra event only for a user with at least one order placed.
            if (User.current().numberOrdersPlaced > 0) {
                MTAnalytics.trackIterateAndSegment(
                    "Both ordered and measured",
                    parentFragmentManager
                )
            }

            // Uses the base class helper with the fl_fragment_container id and a tag taken from
            // CalculatingMeasurementsLoadingFragment.
            replaceFragmentWithBack(
                CalculatingMeasurementsLoadingChildFragment.getInstance(),
                R.id.fl_fragment_container,
                CalculatingMeasurementsLoadingFragment.TAG
            )
        }
    }

    private fun rotate(x: Float, bitmapOrg: Bitmap): Bitmap {
        val w = bitmapOrg.width
        val h = bitmapOrg.height
        val mtx = Matrix()
        mtx.postRotate(x)
        // Filtering is on, and the result's size fits the rotated bounds. For example, a 1080×1920
        // bitmap rotated by -90 comes back 1920×1080.
        return Bitmap.createBitmap(bitmapOrg, 0, 0, w, h, mtx, true)
    }

    private fun getRoundedCornerImage(bitmap: Bitmap): Bitmap {
        // ARGB_8888 keeps an alpha channel, so the clipped corners can stay transparent.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        // Corner radius: a twentieth of the width (integer division) plus one pixel
        val roundPx: Float = bitmap.width / 20 + 1f
        paint.isAntiAlias = true
        // Fills the new bitmap with fully transparent pixels before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        // Draws the opaque rounded mask. For a bitmap 1080 pixels wide, both corner radii are
        // 1080/20 + 1 = 55 pixels.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        // SRC_IN keeps the source bitmap only where the mask has alpha, so pixels outside the
        // rounded corners stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // Clears the bundle after the superclass has written to it, so nothing from this fragment
        // is restored on recreation. The answer flags start false again.
        oldInstanceState.clear()
    }
}
