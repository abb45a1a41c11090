/*
 * Hosts tab pages in a ViewPager2 that only the bottom navigation moves, since swiping is turned
 * off. onCreate sets up views, listeners and the pager in order, then matchToOpen reads the
 * launching intent's action to pick the starting page, store deep-link fields or show onboarding.
 * Each page switch, whether from a tap or from code, is paired with a push to navigationHistory,
 * which syncUser later reads to decide whether to refetch the user. A refetch that fails with an
 * invalid session token leads to one non-cancelable dialog whose button logs the user out, moves
 * to the account page and shows onboarding.
 */
package com.telnovan.android.ui.activity.shop

import kotlinx.coroutines.runBlocking

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.initShopLists
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.common.base.BaseNavigationActivity
import com.telnovan.android.ui.features.account.AccountChildFragment
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.measurements.MeasurementsChildFragment
import com.telnovan.android.ui.features.nointernet.NoInternetFragment
import com.telnovan.android.ui.features.onboarding.OnBoardingChildFragment
import com.telnovan.android.ui.features.onboarding.root.OnBoardingRootFragment
import com.telnovan.android.util.MTAnalytics
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.common.collect.ImmutableMap

open class ShopListActivity : BaseNavigationActivity(
    contentLayoutId = R.layout.activity_shop_list
) {

    /**
     * Intent action strings compared in matchToOpen's when; each value equals its own name.
     */
    private val AFTER_MEASUREMENT_BACK = "AFTER_MEASUREMENT_BACK"
    private val AFTER_MEASUREMENT_BACK_ERROR = "AFTER_MEASUREMENT_BACK_ERROR"
    private val AFTER_MEASUREMENT_BACK_ERROR_MR = "AFTER_MEASUREMENT_BACK_ERROR_MR"

    /**
     * Assigned in findViews, so it must not be read before onCreate has run findViews.
     */
    lateinit var vpShop: ViewPager2
    private lateinit var fcv_dialog: FragmentContainerView
    /**
     * Set, together with deeplinkProductFabricName, only for the shop action when a productLine
     * extra exists; otherwise both stay null.
     */
    var deeplinkProductName: String? = null
    var deeplinkProductFabricName: String? = null
    var currentGender: String = ""
    /**
     * Each showLogoutDialog call builds a fresh AlertDialog, whose isShowing is still false, so
     * this flag is what blocks a second dialog until onLogoutConfirmed clears it.
     */
    var dialogIsShowing = false
    var onBackListener: (() -> Unit)? = null
    /**
     * Set from the showOrderHistory extra in the account action; otherwise it stays false.
     */
    var deepLinkShowOrderHistory = false
    /**
     * Resolved lazily through Koin on first access; logOutUser posts to it and logout calls its
     * cleanCustomizationPrefs.
     */
    val viewModel by viewModel<ShopListSharedViewModel>()

    /**
     * findViews must come before clickListeners and initViewPager, which use vpShop, and
     * initViewPager must come before matchToOpen, whose setCurrentItem calls need the adapter in
     * place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initShopLists()
        findViews()
        clickListeners()
        initViewPager()
        initDataGettingListener()
        matchToOpen()

    }

    open fun initViewPager() {
        // Built once per call, so positions 0 and 1 hand back these same two objects each time the
        // adapter asks for them.
        val listOfFragment: List<Fragment> = listOf(MeasurementsChildFragment.instance,AccountChildFragment.getInstance())

        vpShop.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return bottomNav.menu.size()
            }

            // Only two fragments exist but the page count follows the menu size, so every position
            // past the list end gets its own new account fragment.
            override fun createFragment(position: Int): Fragment {
                return if (listOfFragment.size > position)
                    listOfFragment[position]
                else
                    AccountChildFragment.getInstance()
            }
        }
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // recreated on each switch.
        vpShop.setOffscreenPageLimit(2)
        vpShop.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the menu check mark in step with the page; position is a valid menu index
                // because the item count equals the menu size.
                bottomNav.menu.getItem(position).isChecked = true
            }
        })
        // With swiping off, pages change only through setCurrentItem, called from the menu
        // listener, matchToOpen and logout.
        vpShop.setUserInputEnabled(false)
    }

    override fun setupMeasurementTab(value: Boolean) {
        val navMenu = bottomNav.menu
        // getItem takes a menu index, not an item order, so this hides or shows whichever item
        // sits second in the menu.
        navMenu.getItem(1).isVisible= value
    }

    private fun findViews() {
        vpShop = findViewById(R.id.vpShop)
        fcv_dialog = findViewById(R.id.fcv_dialog)

    }

    /**
     * The item's order, not its index, is used as the page number and recorded in
     * navigationHistory; returning true marks the tapped item as selected.
     */
    open fun clickListeners() {

        bottomNav.setOnItemSelectedListener { menuItem ->
            vpShop.setCurrentItem(menuItem.order, false)
            navigationHistory.pushItem(menuItem.order)
            return@setOnItemSelectedListener true
        }
    }

    private fun initDataGettingListener() {
        // Only a failed load on a launch with the shop action reacts: a NoInternetFragment on top
        // of the back stack is popped first, then the error dialog shows. The isDestroyed check
        // keeps a torn-down fragment manager from being used.
        onDataGettingSuccess = { isSuccess ->
            if (!isSuccess) {
                if (intent.action == "shop") {
                    if (!supportFragmentManager.isDestroyed) {
                        if (supportFragmentManager.backStackEntryCount > 0 && NoInternetFragment.TAG == supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                    showDialogWithTitleSingleButton(R.string.something_wrong)
                }
            }
        }
    }

    open fun matchToOpen() {
        // Two flags are read from M_TAILOR_PREFS, but only OPENED_FROM_MEASUREMENT_FRAGMENT is
        // used below. A null or unknown action matches no branch and leaves the pager on page 0.
        val preferences = getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        val openMeasurementFragment = preferences.getBoolean("OPENED_FROM_MEASUREMENT_FRAGMENT", false)
        val openedFromPDP = preferences.getBoolean("OPENED_FROM_PDP", false)
        // When isTelnovan() is false, each tab index is one lower. For example, the cart is page 2
        // with TelnoVan and page 1 without it.
        when (intent.action) {
            "gender_undefined" -> {
                // Logs out and sets the gender to Undecided, then places onboarding in fcvSplash;
                // the pager page stays unchanged.
                logOutUserSetGenderUnselected()
                replaceFragmentWithBackDownUp(
                    OnBoardingChildFragment.getInstance(AccountFragment.TAG),
                    R.id.fcvSplash,
                    OnBoardingRootFragment.TAG
                )
            }
            AFTER_MEASUREMENT_BACK -> {
                // The OPENED_FROM_MEASUREMENT_FRAGMENT flag only matters in the TelnoVan build.
                if (openMeasurementFragment && TelnoVanConfig.isTelnovan()) {
                    // With TelnoVan the flag chooses page 1 over page 2; without TelnoVan the
                    // result is page 1 either way.
                    vpShop.setCurrentItem( 1, false)
                    navigationHistory.pushItem(1)
                } else {
                    if(TelnoVanConfig.isTelnovan()){
                        vpShop.setCurrentItem( 2, false)
                        navigationHistory.pushItem(2)
                    }
                    else {
                        vpShop.setCurrentItem( 1, false)
                        navigationHistory.pushItem(1)
                    }
                }
            }
            AFTER_MEASUREMENT_BACK_ERROR -> {
                if(TelnoVanConfig.isTelnovan()){
                    vpShop.setCurrentItem( 2, false)
                    navigationHistory.pushItem(2)
                } else {
                    vpShop.setCurrentItem( 1, false)
                    navigationHistory.pushItem(1)
                }

            }
            "shop" -> {
                val productLineId = intent.getStringExtra("productLine")
                // Without productLine, backendName is ignored as well.
                if (productLineId != null) {
                    deeplinkProductFabricName = intent.getStringExtra("backendName")
                    deeplinkProductName = productLineId
                }
            }
            "cart" -> {
                // The else-if tests the opposite of the same call, so the two branches act as a
                // plain if/else.
                if (TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem( 2, false)
                    navigationHistory.pushItem(2)
                } else if (!TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem( 1, false)
                    navigationHistory.pushItem(1)
                }

                // The sync alert needs both extras and the TelnoVan build. A missing status reads
                // as false, which means failure.
                if (intent.hasExtra("cart_fetch_status") && intent.hasExtra("cart_fetch_msg") && TelnoVanConfig.isTelnovan()) {
                    showWebCartFetchedAlert(intent.getBooleanExtra("cart_fetch_status", false), intent.getStringExtra("cart_fetch_msg"))
                }
            }
            "account" -> {
                if (TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem(3, false)
                    navigationHistory.pushItem(3)
                    // showOrderHistory is read only in the TelnoVan build.
                    if(intent.hasExtra("showOrderHistory"))
                        deepLinkShowOrderHistory = intent.getBooleanExtra("showOrderHistory",false)
                } else {
                    vpShop.setCurrentItem(2, false)
                    navigationHistory.pushItem(2)
                }
            }
            "checkout" -> {
                if (TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem(2, false)
                    navigationHistory.pushItem(2)
                } else if (!TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem(1, false)
                    navigationHistory.pushItem(1)
                }
            }
            AFTER_MEASUREMENT_BACK_ERROR_MR -> {
                if (TelnoVanConfig.isTelnovan()) {
                    // Both branches pick page 1, so this action lands there in either build.
                    vpShop.setCurrentItem(1, false)
                    navigationHistory.pushItem(1)
                } else if (!TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem(1, false)
                    navigationHistory.pushItem(1)
                }
            }
            "measurements" -> {
                if (TelnoVanConfig.isTelnovan()) {
                    // With TelnoVan, a Man user lands on page 1 and anyone else, Undecided
                    // included, on page 0.
                    if (User.current().gender == User.Gender.Man) {
                        vpShop.setCurrentItem(1, false)
                        navigationHistory.pushItem(1)
                    } else {
                        vpShop.setCurrentItem(0, false)
                        navigationHistory.pushItem(0)
                    }
                } else if (!TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem( 1, false)
                    navigationHistory.pushItem(1)
                }
            }
        }
    }

    private fun logOutUserSetGenderUnselected() {
        ParseUser.logOut()
        User.current().setGender(User.Gender.Undecided)
    }

    /**
     * Shows a dialog with a neutral OK button, then tracks an event whose params hold the status
     * as success or failure, the shown title and the message when present. A null message is kept
     * out of the params because ImmutableMap rejects null values.
     */
    private fun showWebCartFetchedAlert(synced: Boolean, message: String?) {
        val title: String = if (synced) getString(R.string.sync_alert_title_success) else getString(R.string.sync_alert_title_failure)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setNeutralButton(R.string.ok, null)
        if (message != null) builder.setMessage(message)
        builder.create().show()
        val params = ImmutableMap.builder<String, Any>()
        params.put("status", if (synced) "success" else "failure")
        params.put("title", title)
        if (message != null) params.put("message", message)
        val event = MTAnalytics.newEvent("Web Cart Sync Alert Shown").setParams(params.build())
        MTAnalytics.track(event, supportFragmentManager)
    }

    /**
     * Steps run in this order: Parse logout, clear the stored movie upload object, reset the
     * gender, post true to the shared view model, then track the logout.
     */
    private fun logOutUser() {
        ParseUser.logOut()
        SessionStore.get().unsetMovieUploadObject()
        User.current().setGender(User.Gender.Undecided)

        viewModel.userLogoutAndChangeGender.postValue(true)

        MTAnalytics.trackLogout()
    }

    /**
     * Example: with TelnoVan and last item 3, nothing is fetched. Only a fetch error is acted on,
     * through checkExceptionAndShowMsg; a successful fetch is not handled here.
     */
    internal fun syncUser() {
        // Refetches only while one of the listed tabs was last selected. Without TelnoVan, a null
        // history, where no tab has been pushed yet, also counts.
        if ((TelnoVanConfig.isTelnovan() && (navigationHistory.lastSelectedItem == 2 || navigationHistory.lastSelectedItem == 1))
            || (!TelnoVanConfig.isTelnovan() && (navigationHistory.lastSelectedItem == 1 || navigationHistory.lastSelectedItem == null))
        ) {
            User.current().fetchInBackground(GetCallback { `object`: ParseObject?, e: ParseException? ->
                if (e != null) {
                    checkExceptionAndShowMsg(e)
                }
            })
        }
    }

    private fun checkExceptionAndShowMsg(e: ParseException) {
        // Only INVALID_SESSION_TOKEN leads to the logout dialog; any other Parse error is dropped
        // without a message.
        if (e.code == ParseException.INVALID_SESSION_TOKEN) showLogoutDialog()
    }

    /**
     * Moves to the account page (3 with TelnoVan, 2 without) before logging out, then shows
     * onboarding over it. runBlocking holds the calling thread, the main thread when reached from
     * the dialog button, until cleanCustomizationPrefs finishes.
     */
    private fun logout() {
        if (TelnoVanConfig.isTelnovan()){
            vpShop.setCurrentItem(3, false)
            navigationHistory.pushItem(3)
        }
        else{
            vpShop.setCurrentItem(2, false)
            navigationHistory.pushItem(2)
        }
        logOutUser()
        replaceFragmentWithBackDownUp(
            OnBoardingChildFragment.getInstance(AccountFragment.TAG),
            R.id.fcvSplash,
            OnBoardingRootFragment.TAG
        )
    runBlocking{
        viewModel.cleanCustomizationPrefs()
    }
    }

    private fun showLogoutDialog() {
        // Built on bottomNav's context; because it is not cancelable, only the OK button closes
        // it, and that button goes through onLogoutConfirmed.
        val builder = AlertDialog.Builder(bottomNav.context)
        builder
            .setTitle(getString(R.string.info))
            .setMessage(getString(R.string.account_disabled))
            .setPositiveButton(R.string.ok) { dialog, _ -> onLogoutConfirmed(dialog) }
            .setCancelable(false)
        val alertDialog: AlertDialog = builder.create()
        // Don't show dialog multiple times
        if (!alertDialog.isShowing && !this@ShopListActivity.dialogIsShowing) {
            alertDialog.show()
            this@ShopListActivity.dialogIsShowing = true
        }
    }

    /**
     * logout runs before the dialog closes and dialogIsShowing is cleared, so the flag stays set
     * until logout has returned.
     */
    fun onLogoutConfirmed(dialog: DialogInterface) {
        logout()
        dialog.cancel()
        dialogIsShowing = false
    }
}
