package com.telnovan.android.ui.common

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.telnovan.android.ui.dialog.LoadingDialogFragment

object ServerLoading {
    private var loadingDialog: LoadingDialogFragment? = null
    private var showDialog = true
    private const val LOADER_DELAY: Long = 200

    /**
     * Dismisses a dialog that is showing or still pending in a fragment manager, and not already
     * being removed. The state-loss
     * variant avoids throwing when called after the activity has saved its state.
     */
    fun closeLoadingDialog() {
        showDialog = false
        if (
            (loadingDialog?.dialog?.isShowing == true || loadingDialog?.fragmentManager != null)
            && loadingDialog?.isRemoving == false
        ) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    fun showLoadingDialog(
        currentState: Lifecycle.State,
        supportFragmentManager: FragmentManager
    ) {
        showDialog = true
        val handler = Handler(Looper.getMainLooper())
        if (showDialog) {
            // A dialog still on screen is kept, so repeated calls never stack a second one.
            if (!(
                        loadingDialog?.dialog?.isShowing == true
                                && loadingDialog?.isRemoving == false
                        )
            ) {
                loadingDialog?.dismissAllowingStateLoss()

                // If the lifecycle is not resumed, no dialog is added.
                if (currentState == Lifecycle.State.RESUMED) {
                    loadingDialog = LoadingDialogFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .also { transaction ->
                            transaction.add(loadingDialog!!, "loading_tag")
                            // Allowing state loss keeps the commit from throwing after state is
                            // saved.
                            transaction.commitAllowingStateLoss()
                        }
                }

            }

        }
        // Posts an empty callback after the loader delay
        handler.postDelayed({ }, LOADER_DELAY)
    }
}
