/*
 * Fragment extensions that reach through the host activity to change the status bar, hide the soft
 * keyboard, log with Timber and show long toasts. Each helper calls requireActivity or
 * requireContext, so it must run only while the fragment is attached, or those calls throw
 * IllegalStateException. makeStatusBarTransparent writes the window's flags, systemUiVisibility
 * and statusBarColor several times, and only the last writes decide the final state.
 */
package com.telnovan.android.ui.common.extensions.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import timber.log.Timber
import androidx.core.view.WindowInsetsControllerCompat

fun Fragment.changeStatusBarColor(colorId: Int) {
    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), colorId)
}

fun Fragment.hideKeyboardFragment() {
    // Timber.tag applies only to the very next log call, so the empty debug line below is logged
    // under "Extension".
    Timber.tag("Extension")
    Timber.d("")
    val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the activity decor view's window token, so the keyboard is hidden whichever view in
    // that window holds focus.
    imm.hideSoftInputFromWindow(requireActivity().window.decorView.rootView.windowToken, 0)
}

fun Fragment.log(msg: String) {
    // The tag is the fragment's toString and covers only this one log call.
    Timber.tag(this.toString())
    Timber.d(msg)
}

fun Fragment.longToast(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
fun Fragment.longToast(resId: Int) = Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()
fun Fragment.makeStatusBarTransparent(isStatusBarBackgroundTransparent: Boolean = false) {
    val sdkVersion = Build.VERSION.SDK_INT

    with(requireActivity().window) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        when {
            sdkVersion < Build.VERSION_CODES.R -> {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            sdkVersion == Build.VERSION_CODES.Q -> {
                WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true
            }
        }

        statusBarColor =
            if (isStatusBarBackgroundTransparent) {
                Color.TRANSPARENT
            } else {
                ContextCompat.getColor(context, com.telnovan.android.R.color.transparent)
            }

        val decorView = requireActivity().window.decorView

        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (!isStatusBarBackgroundTransparent) {
            requireActivity().window.statusBarColor = this@makeStatusBarTransparent.context?.let { ContextCompat.getColor(it, com.telnovan.android.R.color.transparent) }!!
        } else {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        }

        // This block overrides the earlier writes: the window ends with translucent status
        // cleared, system-bar backgrounds drawn, systemUiVisibility set to layout fullscreen
        // alone, and a transparent status bar whatever isStatusBarBackgroundTransparent is.
        requireActivity().window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }
}
