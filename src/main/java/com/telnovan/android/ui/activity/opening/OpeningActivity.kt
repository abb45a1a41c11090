/*
 * Entry screen that decides where the app goes after launch. onStart and onNewIntent hand
 * branchReferralInitListener to a session builder; on success that listener may log a web ID and
 * jump to DeepLinkActivity. Separately, onResume posts transitionRunnable, which shows the splash
 * fragment and, SPLASH_DURATION later, routes by onboarding and gender state to onboarding or the
 * shop list. onPause cancels only the first, resume-scoped delay.
 */
package com.telnovan.android.ui.activity.opening

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.events.MTDeepLinkEvent
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.base.BaseChildActivity
import com.telnovan.android.ui.activity.deeplink.DeepLinkActivity
import com.telnovan.android.ui.activity.onboardingchild.OnBoardingChildActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.splash.SplashFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.Serializer
import timber.log.Timber
import org.json.JSONObject
import com.google.common.collect.ImmutableMap
import r7.c_2
import r7.d_2
import r7.g_2

class OpeningActivity : BaseChildActivity(R.layout.opening_activity) {

    private var mHandler: Handler? = null
    private var mLaunchedGenderSelect: Boolean = false

    /**
     * Acts only while resumed. onPause removes the posted runnable and clears mHandler, so a
     * late run is skipped.
     */
    private val transitionRunnable = Runnable {
        if (mHandler != null) {
            showSplashAndRoute()
        }
    }

    /**
     * Runs only on the unfinished-onboarding path, resetting the current user's gender to
     * Undecided before onboarding opens.
     */
    private fun initGender() {
        User.Companion.current().setGender(User.Gender.Undecided)
        User.Companion.current().saveInBackground()
    }

    private val branchReferralInitListener = c_2 { referringParams: JSONObject?, error: g_2? ->
        if (error != null) {
            // An error whose b field is -118 returns silently; any other error is logged and
            // tracked with its a field as error_vt.
            if (error.b == -118) {
                return@c_2
            }

            MTAnalytics.d("Branch", "Branch error %s".format(error.a))

            val params = ImmutableMap.builder<String, Any>()
            params.put("error_vt", error.a)

            MTAnalytics.track(MTAnalytics.newEvent("Branch Error").setParams(params.build()), this.supportFragmentManager)
        } else {
            // Null params or a missing web_id throws here and is swallowed, and the deep link
            // block below still runs independently.
            try {
                val params = referringParams!!
                val cookieId = params.getString("web_id")
                val resParams = Serializer.toMap(params)
                MTAnalytics.track(MTAnalytics.newEvent("Branch Web ID Found").setParams(resParams), this.supportFragmentManager)
                MTAnalytics.identifyAnonymousActivity(cookieId, resParams)
            } catch (e: Exception) {
                Timber.d("")
            }

            try {
                referringParams!!.let { it ->
                    val activity = this

                    // A missing key makes getString throw, so the catch below logs and no
                    // navigation happens.
                    val deeplink = it.getString("\$deeplink_path")
                    MTAnalytics.d("Branch", "The deeplink will route to: $deeplink")

                    val uri = Uri.parse(deeplink)
                    App.globalEventBus!!.postSticky(MTDeepLinkEvent(uri))
                    val intent = Intent(activity, DeepLinkActivity::class.java)
                    // NEW_TASK with CLEAR_TASK wipes the current task, so back does not return to
                    // this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    intent.putExtra(IS_BRANCH_DEEPLINK, true)

                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
                MTAnalytics.d("Branch", "Custom param was not found in deeplink data")
            }
        }
    }

    private fun showSplashAndRoute() {
        openSplash()
        openOnBoardingScreenIfNeed()
    }

    private fun openOnBoarding() {
        val intent = Intent(this, OnBoardingChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openOnBoardingScreenIfNeed() {
        // This is a fresh handler rather than mHandler, so onPause cannot cancel routing once the
        // splash has been shown.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Checks run in order: unfinished onboarding wins over a missing gender. With both
            // done, the action is SHOP if TelnoVanConfig.isTelnovan() is true, otherwise
            // MEASUREMENT.
            when {
                !dataStore.hasFinishedOnboarding() -> {
                    initGender()
                    openOnBoarding()
                }
                !dataStore.hasGender() -> {
                    openShopList(GENDER_UNDEFINED)
                }
                else -> {
                    openShopList(if (TelnoVanConfig.isTelnovan()) SHOP else MEASUREMENT)
                }
            }
        }, SPLASH_DURATION)
    }

    private fun openShopList(myAction: String) {
        val intent = Intent(this, ShopListChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.setAction(myAction)
        startActivity(intent)
    }

    private fun openSplash() {
        replaceFragmentWithOutBack(SplashFragment.instance, R.id.container)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later intent reads, such as in onStart, see the new
        // launch data.
        setIntent(intent)
        val sessionBuilder = d_2.r(this)
        sessionBuilder.c = branchReferralInitListener
        sessionBuilder.b = true
        sessionBuilder.a()
    }

    override fun onPause() {
        super.onPause()
        mHandler?.removeCallbacks(transitionRunnable)
        mHandler = null
    }

    override fun onResume() {
        super.onResume()
        mHandler = Handler(Looper.myLooper()!!)
        // With mLaunchedGenderSelect false the splash appears 1500 ms after resume and routing
        // follows 1200 ms later, about 2700 ms in total.
        val duration = (if (mLaunchedGenderSelect) 0 else 1500).toLong()
        mHandler!!.postDelayed(transitionRunnable, duration)
    }

    override fun onStart() {
        super.onStart()
        val sessionBuilder = d_2.r(this)
        sessionBuilder.c = branchReferralInitListener
        // Passes the launch intent's data URI, which is null when the activity was started without
        // one.
        sessionBuilder.d = intent?.data
        sessionBuilder.a()
    }

    companion object {
        const val TAG_DEEPLINK = "Deeplink"
        const val DEEPLINK_PATH = "\$deeplink_path"
        const val BRANCH = "Branch"
        const val IS_BRANCH_DEEPLINK = "is_branch_deeplink"
        const val GENDER_UNDEFINED = "gender_undefined"
        const val WEB_ID = "web_id"
        const val FABRIC_NAME = "backendName"
        const val PRODUCT_LINE = "productLine"
        const val CART_FETCH_MSG = "cart_fetch_msg"
        const val CART_FETCH_STATUS = "cart_fetch_status"

        const val SPLASH_DURATION = 1200L
        const val ERROR_VT = "error_vt"
        const val MEASUREMENT = "measurements"
        const val SHOW_ORDER_HISTORY = "showOrderHistory"
        const val ACCOUNT = "account"
        const val SHOP = "shop"
        const val CHECKOUT = "checkout"
        const val CART = "cart"
    }
}
