/*
 * Activity extensions that set status bar color, icon contrast and layout mode, plus toasts and
 * keyboard hiding. Most of them write the window flags, statusBarColor and
 * decorView.systemUiVisibility directly. Assigning systemUiVisibility replaces every earlier flag,
 * so each helper discards what a previous one set there. The transparent variants add
 * layout-fullscreen so content draws under the status bar. The opaque variants zero the visibility
 * flags and paint a solid color. On API 30 and up, the icon-contrast helpers use
 * WindowInsetsController instead.
 */
package com.telnovan.android.ui.common.extensions.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.telnovan.android.R

fun Activity.changeStatusBarTextColorToDark() {
    // The mask limits the change to the light-status-bar bit and leaves other appearance bits
    // alone. If insetsController is null, the safe call skips the change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // API 26+ also darkens navigation bar icons; below that, only the status bar flag is set.
        // Either value replaces the whole visibility field.
        val uiFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = uiFlags
    }
}

fun Activity.changeStatusBarTextColorToLight() {
    // Appearance 0 under the same mask clears only the light bit, giving light status bar icons.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // Zero clears every system UI flag, including any layout-fullscreen flag another helper
        // set.
        window.decorView.systemUiVisibility = 0
    }
}

fun Activity.changeStatusBarColor(@ColorRes colorId: Int) {
    window.statusBarColor = ContextCompat.getColor(this, colorId)
}

fun Activity.transparentStatusBar(
    isTransparent: Boolean,
    fullscreen: Boolean
) {
    // isTransparent takes precedence over fullscreen, and both false restores the opaque state.
    // Showing or hiding the action bar casts to AppCompatActivity, which throws for any other
    // activity.
    if (isTransparent) {
        //apply Transparent status bar from src to FullScreen
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        (this as AppCompatActivity).supportActionBar?.hide()
        // The color below is drawn only while the window draws bar backgrounds and translucent
        // status is off, hence this order.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT

    } else if (fullscreen) {
        // hide the status and navigation bars
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)

    } else {
        //apply Transparent status bar from FullScreen to src
        (this as AppCompatActivity).supportActionBar?.show()

        // Resets visibility flags so content no longer lays out behind the status bar before the
        // white color is applied.
        window.decorView.systemUiVisibility = 0
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Clearing no-limits and fullscreen lets the window sit below the status bar again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.statusBarColor = resources.getColor(R.color.color_white, null)
    }

}


fun Activity.longToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}


fun Activity.longToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
}

fun Activity.hideKeyboardFromActivity() {
    // Uses the token of the window's root view, so the keyboard is hidden whichever view holds
    // focus.
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var view: View = window.decorView.rootView
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.makeStatusBarNoTransparent() {
    val window = window
    // After these two calls the flag ends up set, which statusBarColor below needs to be drawn.
    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = 0

    window.statusBarColor = resources.getColor(R.color.color_white, null)
}

fun Activity.makeStatusBarNotTransparent() {
    val window = window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // With background drawing enabled, the status bar color set below is drawn by the window.
    window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    window.decorView.systemUiVisibility = 0
    window.statusBarColor = resources.getColor(R.color.color_white, null)
}

/**
 * Layout-fullscreen lets content extend behind the now fully transparent status bar.
 */
fun Activity.makeStatusBarTransparent() {
    val window = window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Same layout as makeStatusBarTransparent, but the bar is tinted with color_action_bar_transparent
 * instead of fully clear.
 */
fun Activity.makeStatusBarWhiteTransparent() {
    val window = window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    window.statusBarColor = resources.getColor(R.color.color_action_bar_transparent, null)
}

/**
 * Opaque variant like makeStatusBarNoTransparent, differing only in the color_primary_10 bar
 * color.
 */
fun Activity.makeStatusBarNoTransparentBlack() {
    val window = window
    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = 0

    window.statusBarColor = resources.getColor(R.color.color_primary_10, null)
}
