/*
 * Shows a dismissible screen with a close button and a contact button that opens the help screen.
 * getInstance(tag) stores the caller's tag in the arguments under OPENED_FROM. onViewCreated binds
 * the views and then attaches the listeners. The contact listener reads that argument back when it
 * is clicked.
 */
package com.telnovan.android.ui.features.freeremakesandreturns

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.help.HelpFragment
import com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in.MeasurementCompleteLoggedInFragment

class FreeRemakesAndReturnsFragment : BaseFragment(R.layout.base_fragment_free_remakes_and_returns) {

    private lateinit var ivBackground: ImageView
    private lateinit var ivBtnClose: ImageView
    private lateinit var tvBtnContactUs: TextView

    companion object {
        private val TAG = Companion::class.toString()
        /**
         * Argument key that getInstance(tag) writes and the contact listener reads.
         */
        private const val OPENED_FROM = "OPENED_FROM"

        fun getInstance(): FreeRemakesAndReturnsFragment {
            return FreeRemakesAndReturnsFragment()
        }

        fun getTAG(): String {
            return TAG
        }

        /**
         * The plain getInstance() leaves arguments null, and on that instance Contact Us does
         * nothing because the listener needs a bundle.
         */
        fun getInstance(tag: String): FreeRemakesAndReturnsFragment {
            return FreeRemakesAndReturnsFragment().apply {
                arguments = Bundle()
                arguments!!.putString(OPENED_FROM, tag)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before the listeners are attached, because the lateinit fields throw
        // if they are read before assignment.
        findViews(view)
        initListeners()
    }

    private fun findViews(v: View) {
        ivBackground = v.findViewById(R.id.iv_background)
        ivBtnClose = v.findViewById(R.id.ivBtnClose)
        tvBtnContactUs = v.findViewById(R.id.tvBtnContactUs)
    }

    private fun initListeners() {
        // Empty listener so background clicks are consumed here
        ivBackground.setOnClickListener { }
        ivBtnClose.setOnClickListener {
            // Closes the screen by popping the latest back-stack transaction from the activity's
            // fragment manager, not this fragment's child manager.
            requireActivity().supportFragmentManager.popBackStack()
        }
        tvBtnContactUs.setOnClickListener {
            val bundle = this.arguments
            if (bundle != null) {
                // Compares the stored tag with MeasurementCompleteLoggedInFragment.TAG. Either
                // branch adds HelpFragment into flFragmentContainer under HelpFragment's
                // back-stack name, so it stacks over this screen.
                if (bundle.getString(OPENED_FROM) == MeasurementCompleteLoggedInFragment.TAG) {
                    addFragmentWithBackDownUp(
                        fragment = HelpFragment.getInstance(),
                        containerId = R.id.flFragmentContainer,
                        backStack = HelpFragment.getTAG()
                    )
                } else {
                    addFragmentWithBackDownUp(
                        fragment = HelpFragment.getInstance(),
                        containerId = R.id.flFragmentContainer,
                        backStack = HelpFragment.getTAG(),
                    )
                }
            }
        }
    }
}
