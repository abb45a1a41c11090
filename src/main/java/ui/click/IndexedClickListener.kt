package ui.click

import android.app.AlertDialog
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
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
                val dialog = target as MaterialDatePicker<*>
                dialog.selection
                throw NullPointerException()
            }
            // Each branch from here hands the click to target's own handler.
            2 -> (target as RecordVideoActivity).toggleSystemUi(view)
            3 -> (target as AlertDialog).dismiss()
            4 -> (target as BestFittingBrandSizesAdapter).onItemClickListener?.invoke()
            5 -> AdjustVolumeFragment.onBackButtonClick(target as AdjustVolumeFragment, view)
            6 -> (target as DecidedOnBoardingFragment).requireView().findViewById<View>(com.telnovan.android.R.id.tvOnBoardSkip).performClick()
            7 -> WebViewFragment.onCloseClicked(target as WebViewFragment, view)
            8 -> PrimaryButton.a(target as PrimaryButton.UIState, view)
            9 -> CardBrandView.b(target as CardBrandView, view)
            10 -> (target as NoInternetDialogFragment).dismiss()
            else -> (target as NoInternetFragment).requireActivity().onBackPressed()
        }
    }
}
