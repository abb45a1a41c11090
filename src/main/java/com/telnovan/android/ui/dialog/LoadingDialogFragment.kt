/*
 * Shows a blocking loading indicator from KProgressHUD for as long as this fragment's view lives.
 * onCreateDialog returns a transparent dialog for the fragment and separately shows the HUD's own
 * dialog. onDestroyView dismisses the HUD, so removing the fragment is what hides the indicator.
 */
package com.telnovan.android.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.telnovan.android.R

import com.kaopiz.kprogresshud.KProgressHUD

class LoadingDialogFragment : DialogFragment() {

    private var loadingHub: KProgressHUD? = null

    companion object {
        fun newInstance(): LoadingDialogFragment {
            val fragment = LoadingDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.progress_dialog_layout, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back is forwarded to the activity only when no fragment tagged "loading_tag" is found,
        // so while one is present the press does nothing.
        val dialog: Dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (this@LoadingDialogFragment.activity!!.supportFragmentManager.findFragmentByTag("loading_tag") == null) {
                    this@LoadingDialogFragment.activity!!.onBackPressed()
                }
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        // The fragment's own dialog is drawn transparent, leaving only the HUD visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val loadingHub = KProgressHUD.create(requireContext())
        loadingHub.prepare()
        val loadingDialog: Dialog = loadingHub.dialog
        // The HUD cannot be cancelled by the user, so it goes away only through dismiss in
        // onDestroyView.
        loadingDialog.setCancelable(false)
        loadingDialog.setOnCancelListener(null)
        loadingHub.mode = 2
        loadingHub.setDimAmount(0.5f)
        loadingHub.show()
        // Kept so onDestroyView can dismiss it.
        this.loadingHub = loadingHub

        return dialog
    }

    override fun onDestroyView() {
        loadingHub?.dismiss()
        // Clearing the field stops a later call from dismissing the same HUD twice.
        loadingHub = null
        super.onDestroyView()
    }
}
