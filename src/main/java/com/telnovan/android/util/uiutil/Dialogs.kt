/*
 * Shows the modal dialogs used around measuring, plus a short "Saved!!" indicator. The three
 * custom dialogs share one setup: DialogTheme, vertical centring, a view-binding layout as content
 * and a transparent window background. They differ in which buttons call
 * ReMeasureDialogCallback.reMeasure before closing. The video issue alert uses the framework
 * AlertDialog instead. showLoadingTickEndDialog uses the KProgressHUD from getInstance and
 * schedules its own dismissal on the calling thread's Looper.
 */
package com.telnovan.android.util.uiutil

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.telnovan.android.R
import com.telnovan.android.databinding.DialogMeasureErrorBinding
import com.telnovan.android.databinding.DialogNotMeasuredPartsBinding
import com.telnovan.android.databinding.DialogReMeasureBinding
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.custom.ReMeasureDialogCallback

import com.kaopiz.kprogresshud.KProgressHUD

object Dialogs {
    fun showReMeasureDialog(context: Context, callback: ReMeasureDialogCallback) {
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        val binding = DialogReMeasureBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window
        // Clearing the window background lets the layout's own background show in place of the
        // theme's.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //tvCancel
        binding.tvCancel.setOnClickListener { dialog.dismiss() }

        //tvRemeasure
        binding.tvRemeasure.setOnClickListener {
            // reMeasure runs before the dismiss; the cancel button above only dismisses.
            callback.reMeasure()
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showVideoIssueDialog(context: Context, callback: ReMeasureDialogCallback) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
            .setMessage(context.getString(R.string.video_issue_msg))
            .setPositiveButton(
                R.string.ok
            ) { di, i -> onVideoIssueCancelClick(callback, di, i) }
        builder.create().show()
    }

    @JvmStatic
    fun onVideoIssueCancelClick(callback: ReMeasureDialogCallback, di: DialogInterface, i: Int) {
        // Closes the alert before starting the re-measure; i, the button index, is ignored.
        di.cancel()
        callback.reMeasure()
    }

    fun shoMeasureErrorDialog(context: Context, callback: ReMeasureDialogCallback) {
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        val binding = DialogMeasureErrorBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvOkay.setOnClickListener { dialog.dismiss() }
        // Try Again re-measures and closes; Okay above only closes.
        binding.tvTryAgain.setOnClickListener {
            callback.reMeasure()
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showNotMeasureDialog(
        context: Context,
        showingUpperBodyMr: Boolean,
        fragmentManager: FragmentManager
    ) {
        // The analytics event is logged before the dialog is built and is tagged with which body
        // half was missing.
        if (showingUpperBodyMr) {
            MTAnalytics.trackEditSizes(
                "Measurements Unavailable alert shown",
                "upperBody",
                fragmentManager
            )
        } else {
            MTAnalytics.trackEditSizes(
                "Measurements Unavailable alert shown",
                "lowerBody",
                fragmentManager
            )
        }
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        val binding = DialogNotMeasuredPartsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the message differs between the upper-body and lower-body cases.
        if (showingUpperBodyMr) binding.tv2.text = context.getString(R.string.not_measured_upper_parts_msg) else binding.tv2.text =
            (context.getString(R.string.not_measured_lower_parts_msg))
        binding.tvOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showLoadingTickEndDialog(context: Context) {
        // myLooper()!! throws on a thread without a Looper, and the delayed dismissal runs on this
        // same thread.
        val handler = Handler(Looper.myLooper()!!)
        val loading: KProgressHUD = KProgressHUD.getInstance(context)
        // Resets KProgressHUD to a non-cancelable state 2 with an animation and "Saved!!" text
        // before showing it.
        loading.reset()
        loading.dialog.setCancelable(false)
        loading.dialog.setOnCancelListener(null)
        loading.state = 2
        loading.setProgress(0f)
        val anim = ImageView(context)
        anim.setBackgroundResource(R.drawable.anim_progress)
        // checkProgress is a var captured by the delayed block below, which sets it to null after
        // dismissing.
        var checkProgress: KProgressHUD? = KProgressHUD.getInstance(context)
        checkProgress!!.dialog.setView(anim)
        checkProgress!!.setMessage("Saved!!")
        // Shown only if neither lookup reports it visible, so a second call while it is up does
        // not show it again but still schedules another dismissal.
        if (!KProgressHUD.getInstance(context).isShowing && !checkProgress!!.isShowing) {
            checkProgress!!.show()
        }
        // Close the "saved" indicator shortly after it is shown
        handler.postDelayed({
            // After 400 ms the indicator is dismissed only if still showing; if something else
            // already closed it, the holder is left unchanged.
            if (checkProgress!!.isShowing) {
                checkProgress!!.dismiss()
                checkProgress = null
            }
        }, 400L)
    }

    /**
     * The delayed end of showLoadingTickEndDialog, for a holder of its indicator: dismisses it if
     * it is still showing, and clears the holder.
     */
    @JvmStatic
    fun onLoadingTickEnd(ref: kotlin.jvm.internal.Ref.ObjectRef<*>) {
        // The element must be a non-null KProgressHUD: null throws at the !! below, and any other
        // type fails this cast.
        val checkProgress = ref.element as KProgressHUD?
        if (checkProgress!!.isShowing) {
            checkProgress.dismiss()
            (ref as kotlin.jvm.internal.Ref.ObjectRef<KProgressHUD?>).element = null
        }
    }
}
