/*
 * Shows partner shops in a RecyclerView, driven by a view model whose LiveData moves through
 * loading, success and error states. On view creation the fragment binds the list, attaches the
 * click handler and starts observing before it asks the view model for partners. A success result
 * carries the partners and the list of permission ids. Only partners with a name and both images
 * are shown, each marked linked if its objectId appears among the permissions. Tapping a linked
 * partner opens its referring URL, and any other partner shows a coming-soon dialog.
 */
package com.telnovan.android.ui.features.partners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telnovan.android.R
import com.telnovan.android.data.model.adapter.PartnersShopItem
import com.telnovan.android.data.model.parse.Partner
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.util.MTAnalytics

import org.koin.androidx.viewmodel.ext.android.viewModel


class PartnersFragment : BaseFragment(R.layout.fragment_partners) {
    companion object {
        val TAG : String = Companion::class.toString()
        fun getInstance(): PartnersFragment {
            return PartnersFragment()
        }
    }
    private val viewModel by viewModel<PartnersViewModel>()
    private val adapter by lazy { PartnersAdapter() }
    private lateinit var rvPartnersList : RecyclerView
    /**
     * The adapter receives this same list instance. setPartnersData clears and refills it, then
     * assigns it to the adapter again.
     */
    var partnersList: ArrayList<PartnersShopItem> = arrayListOf()
    private var partners : ArrayList<Partner> = arrayListOf()
    private var partnerPermissions : ArrayList<String> = arrayListOf()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        initRecyclerView()
        observeData()
        // The request runs after observeData so that the observer sees the loading state first.
        viewModel.getPartners()
    }

    private fun findViews(view: View) {
        rvPartnersList = view.findViewById(R.id.rvPartnersList)
    }

    private fun initListener() {
        shopItemClickListener()
    }

    private fun initRecyclerView() {
        adapter.data = partnersList
        adapter.context = requireContext()
        rvPartnersList.adapter = adapter
    }

    private fun observeData() {
        viewModel.partnersListLiveData.observe(viewLifecycleOwner) {
            // Null results are ignored and leave the dialogs and the list unchanged.
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        closeLoadingDialog()
                        setPartnersData(it.data)
                    }
                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(it.message)
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                }
            }
        }
    }

    private fun setPartnersData(data: HashMap<String, Any>?) {
        // Expects the map to hold a "partners" list of Partner and a "partnerPermissions" list of
        // id strings.
        partners = data?.get("partners") as ArrayList<Partner>
        partnerPermissions = data["partnerPermissions"] as ArrayList<String>
        partnersList.clear()
        for(partner in partners) {
            // For example, a partner whose objectId is "a1" is linked when "a1" is in
            // partnerPermissions.
            val isPartnerLinked = partnerPermissions.contains(partner.objectId)
            // A partner is dropped if frontendName, tileImageUrl or heroShotImageUrl is null or
            // empty.
            if(!partner.frontendName.isNullOrEmpty() && !partner.tileImageUrl.isNullOrEmpty() && !partner.heroShotImageUrl.isNullOrEmpty())
                partnersList.add(PartnersShopItem(partner, false, isPartnerLinked))
        }
        adapter.data = partnersList
    }

    private fun shopItemClickListener() {
        adapter.onItemClickListener = {
            showComingSoonMsg(it.partner, it.isLinked)
        }
    }

    private fun showComingSoonMsg(partner: Partner, isLinked: Boolean) {
        if(isLinked) {
            // If the URL cannot be parsed or no activity can handle the intent, the catch shows a
            // generic error dialog instead.
            try {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(partner.referringUrl))
                startActivity(browserIntent)
            } catch (notFound: Exception) {
                // Checking isAdded keeps requireActivity from throwing once the fragment is
                // detached.
                if(isAdded)
                    showDialogWithTitleSingleButton(
                        requireActivity().getString(R.string.str_error),
                        requireActivity().getString(R.string.str_error_something_went_wrong),
                        false
                    )
            }
        } else {
            if(isAdded)
                showDialogWithTitleSingleButton(
                    requireActivity().getString(R.string.great),
                    requireActivity().getString(R.string.in_coming_soon_message) + "  " + Character.toChars(0x1F642).concatToString(),
                    false
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the browser logs the screen again.
        MTAnalytics.trackScreen("Partners", null, parentFragmentManager)
    }

    private fun errorMessageDialog(msg: String?) {
        if (msg == null) // no further handling needed if the message is null
            return
        // The "NO_INTERNET" message sends the user to the host's no-internet screen. This cast
        // requires the host activity to be ShopListActivity.
        if(msg == "NO_INTERNET") {
            (requireActivity() as ShopListActivity).openNoInternetScreen()
        } else {
            showDialogWithTitleSingleButton(
                getString(R.string.str_error),
                msg,
                false
            )
        }
    }

}
