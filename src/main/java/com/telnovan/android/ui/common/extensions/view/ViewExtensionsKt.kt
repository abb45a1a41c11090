/*
 * General View helpers for colours, visibility, enabled state, alpha fades, debounced clicks and
 * showing the keyboard. The fade helpers animate only alpha and never change visibility, so a view
 * faded to 0 stays VISIBLE and can still receive touches unless hide or disabled is also called.
 * The FromCurrent variants start at the view's present alpha, so an animation started mid-fade
 * continues without a jump.
 */
package com.telnovan.android.ui.common.extensions.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telnovan.android.R

fun View.setBackgroundColorExt(context: Context, colorId: Int) {
    this.setBackgroundColor(context.resources.getColor(colorId, null))
}

fun TextView.setTextColor(context: Context, color: Int) {
    context.resources?.let { setTextColor(it.getColor(color, null)) }
}

fun View.setTransparentBackground(context: Context) {
    context.resources?.let {
        setBackgroundColor(context.getColor(R.color.transparent))
    }
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.isVisible() = this.visibility == View.VISIBLE

typealias OnClick = () -> Unit

fun View.clickWithDebounce(
    debounceTime: Long = 600L,
    action: OnClick,
) {
    this.setOnClickListener(
        object : View.OnClickListener {
            // Kept per listener, so each view debounces on its own, and the starting value of zero
            // lets the first click through.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // With the default 600 ms, an action at 1000 ms blocks a click at 1400 ms but lets
                // one at 1700 ms run; ignored clicks do not restart the window, which is timed
                // from when the action returns.
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                else action()

                lastClickTime = SystemClock.elapsedRealtime()
            }
        },
    )
}

fun View.disableWithAnimationFromCurrent() {
    ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 0.2f)
        .setDuration(100)
        .start()
}

fun View.enableWithAnimationFromCurrent() {
    ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 1f)
        .setDuration(100)
        .start()
}

fun View.showWithAnimation() {
    ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)
        .setDuration(300)
        .start()
}

fun View.showWithAnimationFromCurrent() {
    ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 1.0f)
        .setDuration(300)
        .start()
}

fun View.hideWithAnimation() {
    ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f)
        .setDuration(300)
        .start()
}

fun View.hideWithAnimationFromCurrent() {
    ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 0.0f)
        .setDuration(300)
        .start()
}

fun Fragment.showKeyboard(view: View) {
    if (view.requestFocus()) {
        val imm =
            requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager
        // If the input method does not show the keyboard at once, the window's soft input mode is
        // set to ask for it to be visible; nothing happens when the view cannot take focus.
        if (!imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disabled() {
    this.isEnabled = false
}
