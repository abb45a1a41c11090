/*
 * Shows a no-internet message as a dialog that closes from its own button. onCreateView inflates
 * the layout, onViewCreated binds the dismiss button and clears the window background, and onStart
 * sizes the window to 90% of the screen width and centers it. newInstance stores a title and
 * subtitle in the arguments under private keys.
 */
package com.telnovan.android.ui.features.nointernet

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telnovan.android.R
import timber.log.Timber

class NoInternetDialogFragment : DialogFragment() {
    /**
     * Assigned in findViews during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvBtnDismiss: TextView

    private fun findViews(view: View) {
        tvBtnDismiss = view.findViewById<TextView>(R.id.tvBtnDismiss)
    }

    private fun initListener() {
        // A click closes the dialog through DialogFragment.dismiss.
        tvBtnDismiss.setOnClickListener {
            Timber.d("")
            requireActivity().toString()
            Timber.d("")
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_no_internet, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // This full-width layout is replaced a few lines below by the 90% width.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val dialog = dialog!!
        val window = dialog.window!!
        val size = Point()

        // Store dimensions of the screen in `size`
        val display = window.windowManager.defaultDisplay
        display.getSize(size)

        // Set the width of the dialog to 90% of the screen width
        window.setLayout(
            (size.x * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With a 1080-pixel-wide display, the dialog is (1080 * 0.9).toInt() = 972 pixels wide,
        // its height wraps its content, and it is centered.
        window.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("")
        findViews(view)
        initListener()

        if (dialog != null && dialog!!.window != null) {
            // With a transparent window background, only the inflated layout's own background is
            // drawn, not the default dialog frame.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        /**
         * The companion's class string, used as the tag when this dialog is shown.
         */
        val TAG = Companion::class.toString()
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        /**
         * Title and subtitle go in the arguments bundle, so they survive the fragment being
         * recreated.
         */
        fun newInstance(title: String, subTitle: String): NoInternetDialogFragment {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_SUBTITLE, subTitle)

            val frag = NoInternetDialogFragment()
            frag.arguments = bundle

            return frag
        }
    }
}
