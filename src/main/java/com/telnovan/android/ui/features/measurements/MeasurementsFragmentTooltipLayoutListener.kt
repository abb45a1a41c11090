/*
 * Places the fragment's popup window beside an anchor view once the tooltip has been laid out and
 * its width is known. The measured width is written into a shared IntRef so the caller can read it
 * afterwards.
 */
package com.telnovan.android.ui.features.measurements

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * Represents to set up the tooltip position.
 */
class MeasurementsFragmentTooltipLayoutListener(
    private val tooltipView: View,
    private val anchorView: View,
    private val popupWidth: Ref.IntRef,
    private val fragment: MeasurementsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set up the tooltip layout.
     */
    override fun onGlobalLayout() {
        // Unregisters at once, so the positioning runs on the first layout pass only and not on
        // every later one.
        tooltipView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        popupWidth.element = tooltipView.measuredWidth
        val popupLeft = location[0] - popupWidth.element
        // The popup's right edge lines up with the anchor's left edge, then both offsets add a
        // small amount based on the anchor's height. For example, with an anchor at (500, 800) of
        // height 56 and a tooltip 200 wide: left is 300, the nudge is ceil(1.9992) = 2, so x is
        // 302, and y is 800 - 56 - 2 = 742.
        val xNudge = ceil(anchorView.height * 0.0357)
        val popupX = popupLeft + xNudge
        val aboveAnchorY = location[1] - anchorView.height
        val yNudge = ceil(anchorView.height * 0.0357)
        val popupY = aboveAnchorY - yNudge
        // Dismissed first because a popup that is already showing would not move to the new
        // coordinates.
        fragment.popupWindow.dismiss()
        fragment.popupWindow.showAtLocation(anchorView, 0, popupX.toInt(), popupY.toInt())
    }
}
