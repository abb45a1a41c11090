/*
 * View extensions for showing and hiding views with animation. The fades run 300 ms with
 * AlphaAnimation and change visibility in their listeners: at the start of a show and at the end
 * of a hide. collapse and expand change layoutParams.height on every frame, and each takes a
 * duration equal to the height in dp, which is about 1 dp per ms. The NestedScrollView form of
 * animShow also scrolls once its fade finishes.
 */
package com.telnovan.android.ui.features

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.Transformation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

fun View.animHide() {
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = 300
    fadeOut.setAnimationListener(object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            // Setting GONE only at the end keeps the view in the layout while it fades.
            this@animHide.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    })
    this.startAnimation(fadeOut)
}

fun View.animShow() {
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = 300
    fadeIn.setAnimationListener(object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // The view becomes visible at the start so that the fade-in is seen.
            this@animShow.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {

        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    })
    this.startAnimation(fadeIn)
}

fun View.collapse() {
    // Uses the height from the last layout; a view that was never measured gives 0, so the
    // animation lasts 0 ms and goes straight to GONE.
    val actualHeight: Int = this.measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (interpolatedTime == 1f) {
                this@collapse.visibility = View.GONE
            } else {
                // For example, a height of 300 at interpolatedTime 0.25 gives 300 - 75 = 225.
                this@collapse.layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()
                this@collapse.requestLayout()
            }
        }
    }

    // Pixels divided by density gives dp, so 300 px at density 2 lasts 150 ms.
    animation.duration = (actualHeight / this.context.resources.displayMetrics.density).toLong()
    this.startAnimation(animation)
}

fun View.expand() {
    this.startAnimation(expandAction())
}

private fun View.expandAction(): Animation {
    this.measure(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    // This measured height is the target the view grows back to after being set to 0.
    val actualHeight = this.measuredHeight

    // Set initial height to 0
    this.layoutParams.height = 0
    // Made visible only after the height is 0, so the view does not flash at full size.
    this.visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            // At the end the height becomes WRAP_CONTENT, so the view can follow later content
            // changes. Before that, a height of 200 at 0.5 gives 100.
            this@expandAction.layoutParams.height =
                if (interpolatedTime == 1f) ConstraintLayout.LayoutParams.WRAP_CONTENT else (actualHeight * interpolatedTime).toInt()
            this@expandAction.requestLayout()
        }
    }

    // Expansion speed of 1dp/ms
    animation.duration =
        (actualHeight / this.context.resources.displayMetrics.density).toInt().toLong()
    this.startAnimation(animation)
    return animation
}

fun View.animShow(
    nestedScrollView: NestedScrollView,
    container: ConstraintLayout
) {
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = 300
    fadeIn.setAnimationListener(object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            this@animShow.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            // Scrolls to the top, then scrolls smoothly by container.bottom minus the current
            // scrollY while undoing any horizontal scroll. For example, a bottom of 800 with
            // scrollY 0 scrolls by 800.
            nestedScrollView.fullScroll(View.FOCUS_UP)
            val x = 0 - nestedScrollView.scrollX
            val y = container.bottom - nestedScrollView.scrollY
            nestedScrollView.smoothScrollBy(x, y)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    })
    this.startAnimation(fadeIn)
}
