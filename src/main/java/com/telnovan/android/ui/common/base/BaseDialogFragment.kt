/*
 * Base dialog fragment that builds a plain AlertDialog from the fragment's theme and shares the
 * bottom sheet's loader logic. showLoadingDialog replaces the stored LoadingDialogFragment, adding
 * it to the activity's fragment manager only while resumed. closeLoadingDialog dismisses it when
 * it is showing or still attached and not already being removed.
 */
package com.telnovan.android.ui.common.base

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.telnovan.android.ui.dialog.LoadingDialogFragment

open class BaseDialogFragment : DialogFragment() {

    private var showDialog = true
    private var loadingDialog: LoadingDialogFragment? = null
    private val LOADER_DELAY = 1000L

    /**
     * Unlike the bottom sheet version, this method is not open, so subclasses cannot override it.
     */
    fun showLoadingDialog() {
        showDialog = true
        var loaderHandler = Handler(Looper.getMainLooper())
        if (showDialog && !(loadingDialog?.dialog?.isShowing == true && !loadingDialog?.isRemoving!!)) {
            loadingDialog?.dismissAllowingStateLoss()
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                loadingDialog = LoadingDialogFragment.newInstance()
                activity?.supportFragmentManager?.commit(allowStateLoss = true) {
                    add(loadingDialog!!, "loading_tag")
                }
            }
        }
        loaderHandler.postDelayed({ }, LOADER_DELAY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No title, message or buttons are set here, so create returns an empty dialog in the
        // fragment's theme.
        val alertDialogBuilder = object : AlertDialog.Builder(context, theme) {}
        return alertDialogBuilder.create()
    }

    open fun closeLoadingDialog() {
        showDialog = false
        if ((loadingDialog?.dialog?.isShowing == true || loadingDialog?.fragmentManager != null) && !loadingDialog?.isRemoving!!) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }
}
