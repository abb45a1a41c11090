/*
 * Shows a device tilt angle as an indicator image that slides along a calibration bar and swaps
 * its drawable depending on whether the angle lies in a desired range. The layout is inflated once
 * in init, setAngle moves and recolors the indicator, and setDesiredAngles sets the bounds that
 * later setAngle calls compare against.
 */
package com.telnovan.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnovan.android.R

class DeviceAngleIndicatorView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val indicator: ImageView

    private var calibrationBar: ConstraintLayout

    private var minDesiredAngle = 7f
    private var maxDesiredAngle = 50f

    init {
        inflate(context, R.layout.device_angle_indicator_view, this)
        calibrationBar = findViewById(R.id.calibrationBar)
        indicator = findViewById<View>(R.id.device_angle_indicator) as ImageView
    }

    fun setAngle(value: Double) {
        // 90 degrees puts the indicator at the top of the bar, 0 degrees at the bottom
        val maxTranslationY = (calibrationBar.height - calibrationBar.paddingBottom - calibrationBar.paddingTop)
        // With 200 px of usable bar height, 45 degrees gives (90 - 45) / 90 * 200 = 100 px down;
        // before the bar is laid out its height is 0, so the offset is only the negative padding
        // sum.
        indicator.translationY = ((90.0 - value) / 90.0 * maxTranslationY).toFloat()
        // Both bounds are inclusive, so with the defaults 7 and 50 exactly 50 degrees counts as in
        // range.
        if (value <= maxDesiredAngle && minDesiredAngle <= value) {
            indicator.setImageResource(R.drawable.device_angle_indicator_in_range)
        } else {
            indicator.setImageResource(R.drawable.device_angle_indicator_out_of_range)
        }
    }

    /**
     * The indicator image is not refreshed here; new bounds take effect on the next setAngle call.
     */
    fun setDesiredAngles(min: Float, max: Float) {
        this.minDesiredAngle = min
        this.maxDesiredAngle = max
        recomputeLayoutParams()
    }

    private fun recomputeLayoutParams() {
    }

    companion object {
        private fun createLayoutParamsForWeight(weight: Float) : LayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, 0, weight)
    }
}
