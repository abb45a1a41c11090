/*
 * Shows one of two panels depending on whether a measurement video has been recorded, and it
 * checks this again on every onResume. For the measured panel, it asks the view model to fetch the
 * last measurement date when the network is up, then renders the observed LiveData states. LOADING
 * opens a loading dialog, SUCCESS turns viewModel.date into a relative time, and ERROR opens the
 * no-internet screen or a message dialog. Views must be bound in onViewCreated before listeners
 * and observers touch them. The action buttons reset preference flags, pop this fragment, switch
 * the host's tab and launch MeasurementActivity, with the host cast to ShopListActivity.
 */
package com.telnovan.android.ui.features.lastmeasurement

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.response.ResponseAllData
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.uiutil.DateUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

import org.koin.androidx.viewmodel.ext.android.viewModel

class LastMeasurementFragment : BaseFragment(R.layout.last_measurement) {

    companion object {
        val TAG: String = this::class.toString()

        fun getInstance(): LastMeasurementFragment {
            return LastMeasurementFragment()
        }
    }

    /**
     * Used only as the mailto target in onEmailClick; the address shown in tvEmail comes from
     * ResponseAllData instead.
     */
    val email = "help@support.example"

    /**
     * Koin scopes this view model to the fragment, so date and measurementDate survive
     * configuration changes while the view is recreated.
     */
    private val viewModel: LastMeasurementViewModel by viewModel()

    private lateinit var ivBtnClose: ImageView

    private lateinit var tvLastTime: TextView

    private lateinit var tvEmail: TextView

    private lateinit var tvLoginHeader: TextView

    private lateinit var tvBtnGetReMeasurement: TextView

    private lateinit var tvBtnGetMeasurement: TextView

    private lateinit var tvBtnCancel: TextView

    private lateinit var clNotMeasured: ConstraintLayout

    private lateinit var clMeasured: ConstraintLayout

    /**
     * Function which is responsible for showing an error message dialog,
     * or the no internet screen when there is no connection.
     */
    private fun errorMessageDialog(msg: String?) {
        // A null message does nothing; for example, the view model's bare Resource(Status.ERROR)
        // closes the loading dialog and shows no dialog at all.
        msg?.let {
            // "NO_INTERNET" is the sentinel the view model posts when the failure's cause is
            // UnknownHostException; this branch requires the host activity to be ShopListActivity.
            when (it) {
                "NO_INTERNET" -> {
                    (requireActivity() as ShopListActivity).openNoInternetScreen()
                }

                else -> {
                    showDialogWithTitleSingleButton(
                        getString(R.string.msg_got_it),
                        it,
                        false
                    )
                }
            }
        }
    }

    /**
     * Function which responsible for setup views on screen.
     */
    private fun findViews(mainView: View) {
        ivBtnClose = mainView.findViewById(R.id.ivBtnClose)
        ivBtnClose = mainView.findViewById(R.id.ivBtnClose)
        tvLoginHeader = mainView.findViewById(R.id.tvLoginHeader)
        tvLastTime = mainView.findViewById(R.id.tvLastTime)
        tvBtnGetReMeasurement = mainView.findViewById(R.id.tvBtnGetReMeasurement)
        tvBtnCancel = mainView.findViewById(R.id.tvBtnCancel)
        tvBtnGetMeasurement = mainView.findViewById(R.id.tvBtnGetMeasurement)
        clNotMeasured = mainView.findViewById(R.id.clNotMeasured)
        clMeasured = mainView.findViewById(R.id.clMeasured)
        tvEmail = mainView.findViewById(R.id.textView54)
        // OR-ing adds the underline while keeping whatever paint flags the layout already set.
        tvEmail.paintFlags = tvEmail.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Function which is responsible for showing the contact mail
     */
    private fun getMailAndSetToView() {
        // Appends a trailing period to the address read from ResponseAllData.contact.
        tvEmail.text = ResponseAllData.contact.EMAIL_ADDRESS + "."
    }

    /**
     * Function which is responsible for closing current screen and opening Measurement Activity to start measurement
     */
    fun getMeasured() {
        // The outer apply is Kotlin's scope function and the inner apply() is the editor's
        // asynchronous commit, so the four flags are queued as false before the measurement
        // activity starts.
        requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE).edit().apply {
            putBoolean("FullBodyShow", false)
            putBoolean("OPENED_FROM_MEASUREMENT_FRAGMENT", false)
            putBoolean("OPENED_FROM_MEASUREMENT_PARTNER", false)
            putBoolean("OPENED_FROM_PDP", false)
            apply()
        }
        // popBackStack only queues the pop, so the fragment is still attached and requireActivity
        // and startActivity below still work.
        requireActivity().supportFragmentManager.popBackStack()
        // The target tab depends on the build: index 2 when isTelnovan(), otherwise 1. The same
        // index is selected in vpShop and pushed onto navigationHistory.
        if (TelnoVanConfig.isTelnovan()) {
            (activity as ShopListActivity).vpShop.setCurrentItem(2, false)
            (activity as ShopListActivity).navigationHistory.pushItem(2)
        } else {
            (activity as ShopListActivity).vpShop.setCurrentItem(1, false)
            (activity as ShopListActivity).navigationHistory.pushItem(1)
        }
        startActivity(Intent(requireActivity(), MeasurementActivity::class.java))
    }

    /**
     * Function which is responsible for doing initialize listeners to UI components.
     */
    private fun initListener() {
        // Close and cancel behave the same, removing this fragment without touching preferences.
        ivBtnClose.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        tvBtnCancel.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        tvBtnGetReMeasurement.setOnClickListener { getMeasured() }
        tvBtnGetMeasurement.setOnClickListener { getMeasured() }
        tvEmail.setOnClickListener { onEmailClick() }
    }

    fun onEmailClick() {
        // ACTION_SENDTO with a mailto URI limits the targets to apps that handle email addresses.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
        startActivity(Intent.createChooser(intent, "Send mail to $email"))
    }

    /**
     * Set the last measurement time to [tvLastTime]
     */
    private fun initMeasurementTime(date: Date) {
        val earliest = date.time
        // Elapsed time is now minus the measurement time, so a date 90 minutes old gives 5,400,000
        // ms and a future date gives a negative value.
        val millisecondsAgo = Calendar.getInstance().timeInMillis.minus(earliest)

        // The Locale.US pattern and UTC zone make the string independent of the device's language
        // and time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val dateString = dateFormat.format(date)
        tvLastTime.text = DateUtil.humanIntervalAgoSinceNow(millisecondsAgo, dateString)
    }

    /**
     * Function which is responsible for observing the last measurement date.
     */
    private fun observeData() {
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed;
        // onViewCreated registers it again.
        viewModel.measurementDate.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        closeLoadingDialog()
                        Timber.d("")
                        // SUCCESS carries no payload, so the time comes from the view model's date
                        // field. If createdAt was missing, that field still holds its construction
                        // time and the interval is near zero.
                        initMeasurementTime(viewModel.date)
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(resource.message)
                    }
                }
            }
        }
    }

    /**
     * Function which is responsible for showing up measurement UI.
     */
    private fun showWithMeasurementUI() {
        // Offline, no fetch starts and tvLastTime keeps its layout text or its previous value.
        if (requireContext().isNetworkAvailable()) {
            viewModel.fetchMeasurementDate()
        }
        clMeasured.show()
        clNotMeasured.hide()
    }

    /**
     * Function which is responsible for showing up no measurement taken UI.
     */
    private fun showWithNoMeasurementUI() {
        clMeasured.hide()
        clNotMeasured.show()
    }

    override fun onResume() {
        super.onResume()
        // SHOW UI ACCORDING TO MEASUREMENT VIDEO TAKEN OR NOT.
        if (viewModel.hasRecordedMeasurementVideo()) {
            showWithMeasurementUI()
        } else {
            showWithNoMeasurementUI()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViews must run first because the calls after it read the lateinit view fields.
        findViews(view)
        getMailAndSetToView()
        initListener()
        observeData()
    }
}
