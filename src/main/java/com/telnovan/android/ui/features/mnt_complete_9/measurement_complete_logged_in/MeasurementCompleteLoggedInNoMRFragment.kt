/*
 * Shows the screen a logged-in user sees once measuring is done, then sends them on to the cart or
 * to checkout. onViewCreated binds the views, sets the tap listeners and shows the checkout button
 * only when the cart has items. The header text depends on the build and on two flags read from
 * shared preferences. Both ways out start ShopListChildActivity in a new, cleared task, with the
 * action string "cart" or "checkout". When there is no network, checkout launches nothing and asks
 * the host activity to show its no-internet screen instead.
 */
package com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.clickWithDebounce
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.network.isNetworkAvailable

class MeasurementCompleteLoggedInNoMRFragment : BaseFragment(R.layout.fragment_measurement_complete_logged_in_no_mr) {

    private lateinit var tvBtnKeepShopping: TextView
    private lateinit var ivBtnClose: ImageView
    private lateinit var tvBtnCheckout: TextView
    private lateinit var tvHeader: TextView
    /**
     * Set from shared preferences in findViews and used only there to choose the header.
     */
    private var openFromPDP = false

    private fun findViews(view: View) {
        tvBtnKeepShopping = view.findViewById(R.id.tvBtnKeepShopping)
        ivBtnClose = view.findViewById(R.id.ivBtnClose)
        tvBtnCheckout = view.findViewById(R.id.tvBtnCheckout)
        tvHeader = view.findViewById(R.id.tvHeader)

        // Both flags come from the same private preferences file, so whatever code writes that
        // file decides the header.
        val sharedPrefs =
            requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        val openFromMeasurementFragment =
            sharedPrefs.getBoolean("OPENED_FROM_MEASUREMENT_FRAGMENT", false)
        openFromPDP = sharedPrefs.getBoolean("OPENED_FROM_PDP", false)

        // The alternate header appears only in the TelnoVan build and only when neither flag is
        // set. A flag that was never written reads as false.
        if (TelnoVanConfig.isTelnovan() && !openFromMeasurementFragment && !openFromPDP) {
            tvHeader.text = getString(R.string.measurement_complete_logged_in_l2_header)
        } else {
            tvHeader.text = getString(R.string.measurement_complete_logged_in_header)
        }
    }

    /**
     * The host activity is finished before the launch, and the clear-task flags leave
     * ShopListChildActivity as the only activity in its new task.
     */
    private fun goToCartScreen() {
        requireActivity().finish()
        val intent = Intent(requireContext(), ShopListChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Only this action string sets this launch apart from the one in goToCheckout, which uses
        // the same class and flags.
        intent.action = "cart"
        startActivity(intent)
    }

    /**
     * Unlike goToCartScreen, this does not finish the host activity itself. Offline, only the two
     * host types checked below react, so under any other host the tap does nothing.
     */
    private fun goToCheckout() {
        if (requireContext().isNetworkAvailable()) {
            val intent = Intent(requireContext(), ShopListChildActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "checkout"
            startActivity(intent)
        } else {
            if (requireActivity() is AfterMeasurementActivity) {
                (requireActivity() as AfterMeasurementActivity).openNoInternetScreen()
            } else if (requireActivity() is ShopListActivity) {
                (requireActivity() as ShopListActivity).openNoInternetScreen()
            }
        }
    }

    private fun initListener() {
        // Three of the four tappable views lead to the cart. Each ignores repeat taps within 1000
        // ms, so a double tap cannot launch twice.
        tvBtnKeepShopping.clickWithDebounce(1000L) {
            goToCartScreen()
        }

        ivBtnClose.clickWithDebounce(1000L) {
            goToCartScreen()
        }

        tvHeader.clickWithDebounce(1000L) {
            goToCartScreen()
        }

        tvBtnCheckout.clickWithDebounce(1000L) {
            goToCheckout()
        }
    }

    private fun showCheckoutButtonIfNeed() {
        // A null cart and an empty cart both hide the button.
        val cartItems: Collection<CartEntry>? = User.current().cartItems
        if (cartItems != null && cartItems.isNotEmpty()) {
            tvBtnCheckout.show()
        } else {
            tvBtnCheckout.hide()
        }
    }

    /**
     * findViews must run first, because initListener and showCheckoutButtonIfNeed use the lateinit
     * views and would throw UninitializedPropertyAccessException otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        showCheckoutButtonIfNeed()
    }

    companion object {
        var TAG: String = Companion::class.toString()

        fun getInstance(): MeasurementCompleteLoggedInNoMRFragment {
            return MeasurementCompleteLoggedInNoMRFragment()
        }
    }
}
