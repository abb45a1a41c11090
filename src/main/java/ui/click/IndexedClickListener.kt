package ui.click

import android.app.AlertDialog
import android.view.View
import com.google.android.material.datepicker.l
import com.telnovan.android.measurement.activity.RecordVideoActivity
import com.telnovan.android.ui.common.base.BaseActivity
import com.telnovan.android.ui.features.measurements.BestFittingBrandSizesAdapter
import com.telnovan.android.ui.features.mnt_1_adjust_volume.AdjustVolumeFragment
import com.telnovan.android.ui.features.nointernet.NoInternetDialogFragment
import com.telnovan.android.ui.features.nointernet.NoInternetFragment
import com.telnovan.android.ui.features.onboarding.decidedonboarding.DecidedOnBoardingFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.view.CardBrandView

/**
 * A click listener that forwards [View.OnClickListener.onClick] to one of several handlers,
 * chosen by [index], together with [target].
 *
 * @param target The object the click is forwarded to.
 * @param index Selects the handler that receives the click.
 */
class IndexedClickListener(val target: Any, val index: Int) : View.OnClickListener {

    /**
     * index picks the branch, and target must be the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    override fun onClick(view: View) {
        when (index) {
            // Any index other than 0..10, including a negative one, reaches the NoInternetFragment
            // branch.
            0 -> {
                // Simply dismiss the dialog as normal.
                val dialog = target as DialogSaveClickListener
                dialog.dismiss()
            }
            1 -> {
                val dialog = target as l
                dialog.g()
                throw NullPointerException()
            }
            // Each branch from here passes target and the clicked view to a static handler.
            2 -> RecordVideoActivity.forwardToggleClick(target as RecordVideoActivity, view)
            3 -> BaseActivity.onAlertDialogClick(target as AlertDialog, view)
            4 -> BestFittingBrandSizesAdapter.BestFittingBrandSizesListHolder.handleItemClick(
                target as BestFittingBrandSizesAdapter, view)
            5 -> AdjustVolumeFragment.onBackButtonClick(target as AdjustVolumeFragment, view)
            6 -> DecidedOnBoardingFragment.onSkipClicked(target as DecidedOnBoardingFragment, view)
            7 -> WebViewFragment.onCloseClicked(target as WebViewFragment, view)
            8 -> PrimaryButton.a(target as PrimaryButton.UIState, view)
            9 -> CardBrandView.b(target as CardBrandView, view)
            10 -> NoInternetDialogFragment.onDismissClick(target as NoInternetDialogFragment, view)
            else -> NoInternetFragment.onBackClick(target as NoInternetFragment, view)
        }
    }
}
