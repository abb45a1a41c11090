/*
 * Shared base for the app's screens. On creation it builds the data store, seeds the process-wide
 * connectivity flag and observes it, and, for certain subclasses only, loads IP addresses, device
 * size and resource data through a Koin view model. Connectivity changes move from
 * ConnectionLiveData into the companion's isInternetConnected; a false value makes
 * openNoInternetScreen either close the measurement screens or slide in NoInternetFragment.
 * Fragment transaction helpers and dialog helpers are also provided, and the dialog button
 * handlers live in the companion. dataStore can only be read after onCreate has assigned
 * mDataStore.
 */
package com.telnovan.android.ui.common.base

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.telnovan.android.R
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.activity.deeplink.DeepLinkActivity
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.opening.OpeningActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.features.nointernet.NoInternetFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MyDataStore
import com.telnovan.android.util.getPhysicalScreenRectDp
import com.telnovan.android.util.network.ConnectionLiveData
import com.telnovan.android.util.network.isNetworkAvailable
import com.parse.ParseUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    /**
     * Stays null until onCreate runs, so reading dataStore any earlier throws.
     */
    private var mDataStore: MyDataStore? = null
    /**
     * Invoked with true by onSingleButtonOkClicked when needCallback is set; it must be assigned
     * beforehand, or the !! there throws.
     */
    var onOkeyClicked: ((Boolean) -> Unit)? = null
    var onDataGettingSuccess: ((Boolean) -> Unit)? = null
    /**
     * Set to true while the title-only dialog is shown and reset when its OK button is pressed;
     * while true, openNoInternetScreen does not add NoInternetFragment.
     */
    var errorConnectionIsShowing = false
    private var alertDialog: AlertDialog.Builder? = null

    val dataStore: MyDataStore
        get() = mDataStore!!

    private val connectionLiveDate by lazy {
        ConnectionLiveData(this@BaseActivity)
    }

    /**
     * Does nothing while the shared flag has no value yet. postValue applies the value later on
     * the main thread, so the call at the end of onCreate sees the value left by an earlier
     * activity, or null in the first one.
     */
    open fun openNoInternetScreen() {
        if (isInternetConnected.value != null) {
            // Measurement screens are closed when offline instead of showing the no-internet
            // screen.
            if ((this is MeasurementActivity || this is AfterMeasurementActivity) && isInternetConnected.value == false) {
                finish()
            }
            if (this !is OpeningActivity && this !is MeasurementActivity && this !is DeepLinkActivity) {
                // The tag lookup keeps a second NoInternetFragment from being stacked on top of
                // one that is already shown.
                if (supportFragmentManager.findFragmentByTag(NoInternetFragment.TAG) == null && isInternetConnected.value == false && !errorConnectionIsShowing)
                    replaceFragmentWithBackDownUp(
                        NoInternetFragment.getInstance(),
                        R.id.frameLayoutContainer,
                        NoInternetFragment.TAG
                    )
            }
        }
    }


    private val baseActivityViewModel: BaseActivityViewModel by viewModel()

    //region getting ip address
    private fun getDeviceSize() {
        // Only the opening and deep-link screens report device size. Each dimension is rounded up,
        // so a width of 392.3 dp is reported as 393.
        if (this is OpeningActivity || this is DeepLinkActivity) {
            val physicalWidth =
                Math.ceil(getPhysicalScreenRectDp(this).width().toDouble()).toInt()
            val physicalHeight =
                Math.ceil(getPhysicalScreenRectDp(this).height().toDouble())
                    .toInt()
            MTAnalytics.setDeviceSizes(physicalWidth, physicalHeight)
        }
    }

    private fun getIp() {
        if (this is OpeningActivity || this is DeepLinkActivity) {

            var ipv4 = ""
            var ipv6 = ""

            // The ipv4 observer only stores the value. The ipv6 observer fires the analytics event
            // with whatever ipv4 holds at that moment, which is an empty string if ipv4 has not
            // arrived yet.
            baseActivityViewModel.ipv4.observe(this) {
                // Throws if a null address is posted.
                ipv4 = it!!
            }
            baseActivityViewModel.ipv6.observe(this) {
                ipv6 = it!!
                MTAnalytics.fireIpLoaded(dataStore, ipv4, ipv6, this.supportFragmentManager)
            }

            // Only getIpv4 is started here, on the IO dispatcher. The analytics event fires only
            // once ipv6 emits a value.
            lifecycleScope.launch(Dispatchers.IO) {
                baseActivityViewModel.getIpv4()
            }
        }
    }
    //endregion

    //region getting Preferences data
    private fun getPreferencesData() {
        // Registered on every subclass. A false value reports failure through
        // onDataGettingSuccess, and a true value marks options as loaded on the static data store.
        baseActivityViewModel.connectionError.observe(this) { connectionError ->
            if (!connectionError) {
                onDataGettingSuccess?.invoke(false)
            } else {
                App.Statics.dataStore?.putOptionsLoaded()
            }
        }
        if (this is ShopListActivity || this is DeepLinkActivity || this is OpeningActivity)
            // Runs in the view model's scope, so the load is tied to the view model's lifetime
            // rather than to this activity's lifecycle.
            baseActivityViewModel.viewModelScope.launch {
                baseActivityViewModel.saveResourceData()
            }
    }
    //endregion

    //region observing internet
    private fun observeInternet() {
        // Reacts only to false. Regaining the connection does not remove the no-internet screen
        // here.
        isInternetConnected.observe(this) {
            if(!it){
                openNoInternetScreen()
            }
        }
    }
    //endregion

    //region overriden Methods
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any step that reads dataStore, such as the analytics call in getIp.
        mDataStore = MyDataStore.create(application)

        // Seeds the shared flag with the current network state.
        isInternetConnected.postValue(
            isNetworkAvailable(this)
        )
        alertDialog = AlertDialog.Builder(this)
        getIp()
        getDeviceSize()
        getPreferencesData()
        // The !! throws if ConnectionLiveData emits null. On disconnect, openNoInternetScreen runs
        // before false is posted, so it sees the previous value; observeInternet picks up the
        // posted false afterwards.
        connectionLiveDate.observe(
            this
        ) { isConnected: Boolean? ->
            if (!isConnected!!) {
                //state is disconnected
                openNoInternetScreen()
                isInternetConnected.postValue(false)
            } else {
                //state is connected
                isInternetConnected.postValue(true)
            }
        }
        observeInternet()
        // Covers the case where the shared flag already holds false from an earlier screen.
        openNoInternetScreen()

        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    }

    //endregion

    //region adding and replacing fragment with backdownup animation
    open fun addFragmentWithBackDownUp(
        fragment: Fragment,
        containerId: Int,
        backStack: String?
    ) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The arguments are enter, exit, pop-enter and pop-exit, so the fragment slides up when it
        // is shown and slides down when it leaves.
        transaction.setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_down,
            R.anim.slide_up,
            R.anim.slide_down
        )
        // The back-stack name also serves as the fragment tag, so the same string works with
        // findFragmentByTag.
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun addFragmentWithOutBackDownUp(
        fragment: Fragment,
        containerId: Int,
        backStack: String?
    ) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_down,
            R.anim.slide_up,
            R.anim.slide_down
        )
        // This fragment gets no tag and no back-stack entry.
        transaction.add(containerId, fragment, null)
        transaction.commit()
    }

    open fun replaceFragmentWithBack(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun replaceFragmentWithOutBack(fragment: Fragment, containerId: Int) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, null)
        // Commits even after the state has been saved, so this change can be lost if the activity
        // is restored.
        transaction.commitAllowingStateLoss()
    }

    open fun replaceFragmentWithBackWithBundle(
        fragment: Fragment,
        containerId: Int,
        backStack: String?,
        bundle: Bundle
    ) {
        // Arguments must be set before the transaction adds the fragment.
        fragment.arguments = bundle
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // No tag is given, so this fragment cannot be found by tag.
        transaction.replace(containerId, fragment, null)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun replaceFragmentWithOutBackDownUp(fragment: Fragment, containerId: Int) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_down,
            R.anim.slide_up,
            R.anim.slide_down
        )
        transaction.replace(containerId, fragment, null)
        transaction.commit()
    }

    open fun replaceFragmentWithBackDownUp(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_down,
            R.anim.slide_up,
            R.anim.slide_down
        )
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun addFragmentWitOutBack(fragment: Fragment, containerId: Int) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(containerId, fragment, null)
        transaction.commit()
    }

    open fun addFragmentWithBack(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }
    //endregion

    //region showing dialogs methods
    open fun showSessionErrorDialog() {

        // Inflated with no parent, so the root's layout params are ignored.
        val bottomSheetDialogView: View = LayoutInflater.from(this).inflate(
            R.layout.dialog_session_error,
            null
        )

        // This local dialog shadows the alertDialog builder field.
        val alertDialog = AlertDialog.Builder(this, R.style.full_screen_dialog)
            .create()

        alertDialog.setView(bottomSheetDialogView)
        // Back press and outside taps cannot close it; only the consOk view dismisses it.
        alertDialog.setCancelable(false)

        //dialog close button
        bottomSheetDialogView.findViewById<View>(R.id.consOk).setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    open fun showDialogWithTitleSingleButton(title: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title).setPositiveButton(
            R.string.ok
        ) { dialog, which -> onSingleButtonDismissed(this, dialog, which) }
        val dialog = builder.create()
        if (!isFinishing && !dialog.isShowing) {
            // Blocks the no-internet fragment until onSingleButtonDismissed clears the flag.
            errorConnectionIsShowing = true
            dialog.show()
        }
    }

    open fun showDialogWithTitleSingleButton(
        title: String,
        msg: String,
        needCallback: Boolean
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title).setMessage(msg).setPositiveButton(
            R.string.ok,
            { dialog, which -> onSingleButtonOkClicked(needCallback, this, dialog, which) }
        )
        val dialog = builder.create()
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }
    //endregion

    companion object {
        /**
         * Holds the string form of the companion's KClass.
         */
        val TAG: String = Companion::class.toString()

        /**
         * A single instance is shared by every activity in the process, which is why each screen
         * sees the last posted state.
         */
        var isInternetConnected: MutableLiveData<Boolean> = MutableLiveData()

        @JvmStatic
        fun onSingleButtonDismissed(activity: BaseActivity, dialogInterface: DialogInterface, i: Int) {
            activity.errorConnectionIsShowing = false
            // cancel also dismisses the dialog.
            dialogInterface.cancel()
        }

        @JvmStatic
        fun onSingleButtonOkClicked(needCallback: Boolean, activity: BaseActivity, dialogInterface: DialogInterface, i: Int) {
            if (needCallback) {
                activity.onOkeyClicked!!.invoke(true)
            }
            dialogInterface.cancel()
        }

        /**
         * Logs out and then resets the gender on User.current(), both on the IO dispatcher, inside
         * the scope passed in by the caller.
         */
        fun logOut(lifecycleScope: LifecycleCoroutineScope) {
            lifecycleScope.launch(Dispatchers.IO) {
                ParseUser.logOut()
                User.current().setGender(User.Gender.Undecided)
            }
        }
    }
}
