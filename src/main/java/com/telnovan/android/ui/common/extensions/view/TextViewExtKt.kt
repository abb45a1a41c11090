/*
 * TextView helpers for text colours, fonts, a two-button selected state, and shrinking text until
 * it fits within a set number of lines.
 */
package com.telnovan.android.ui.common.extensions.view

import android.content.Context
import android.widget.TextView
import com.telnovan.android.R
import androidx.core.content.res.ResourcesCompat

fun TextView.changeColorState(tvSecondBtn: TextView) {
    this.setBackgroundResource(2131231553)
    this.setTextColor(this.context.resources.getColor(R.color.white, null))
    tvSecondBtn.setBackgroundResource(2131231551)
    tvSecondBtn.setTextColor(this.context.resources.getColor(R.color.darkTeal, null))
}

fun TextView.setTextColorExt(colorId: Int) {
    this.setTextColor(this.context.resources.getColor(colorId, null))
}
fun TextView.setFont(context: Context, font: Int) {
    typeface = ResourcesCompat.getFont(context, font)
}

fun TextView.reduceSize(currentSize: Float, maxLines: Int) {
    isSingleLine = false
    setMaxLines(maxLines)
    onPreDraw()
    var size = currentSize
    // Pre-decrement makes the first size tried currentSize minus one, so 14 gives 13, and the
    // smallest size set is 1; the loop stops once the laid-out text matches the full text.
    while (--size > 0 && layout.text.toString() != text.toString()) {
        setTextSize(size)
        onPreDraw()
    }
}
