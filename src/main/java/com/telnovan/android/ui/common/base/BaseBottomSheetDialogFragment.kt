/*
 * Base bottom sheet that opens collapsed with a zero peek height, cannot be dragged, and uses its
 * own theme and window animation. It also lets subclasses show and hide a shared loading dialog.
 * showLoadingDialog and closeLoadingDialog work on the same loadingDialog reference: show replaces
 * it with a fresh instance, and close dismisses whichever instance it holds.
 */
package com.telnovan.android.ui.common.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnovan.android.R
import com.telnovan.android.ui.dialog.LoadingDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var showDialog = true
    private var loadingDialog: LoadingDialogFragment? = null
    private val LOADER_DELAY = 1000L

    open fun showLoadingDialog() {
        showDialog = true
        var loaderHandler = Handler(Looper.getMainLooper())
        // A new loader is shown unless the current one is visible and not being removed; any stale
        // instance is dismissed first.
        if (showDialog && !(loadingDialog?.dialog?.isShowing == true && !loadingDialog?.isRemoving!!)) {
            loadingDialog?.dismissAllowingStateLoss()
            // When the fragment is not resumed, nothing is added and loadingDialog still points at
            // the dismissed instance.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                loadingDialog = LoadingDialogFragment.newInstance()
                // The loader is added to the activity's fragment manager, and state loss is
                // allowed so a commit after the state is saved does not throw.
                activity?.supportFragmentManager?.commit(allowStateLoss = true) {
                    add(loadingDialog!!, "loading_tag")
                }
            }
        }
        loaderHandler.postDelayed({ }, LOADER_DELAY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // With a peek height of zero and hiding allowed, the collapsed sheet shows no content
        // until its state is changed.
        dialog.behavior.peekHeight = 0
        dialog.behavior.isHideable = true
        dialog.behavior.isDraggable = false
        return dialog
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    open fun closeLoadingDialog() {
        showDialog = false
        // Dismisses a loader that is showing or still pending in a fragment manager, and not
        // already being removed.
        if ((loadingDialog?.dialog?.isShowing == true || loadingDialog?.fragmentManager != null) && !loadingDialog?.isRemoving!!) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }
}
