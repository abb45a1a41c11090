/*
 * Routes an incoming deep link to onboarding, partner onboarding, the shop list, account or
 * measurement screens. In onResume, users who have not finished onboarding or have no gender are
 * sent back to onboarding. Otherwise the link is turned into a Future<Uri?>: either the stripped
 * custom-scheme URI, or a background poll of the global event bus for a posted deep link event. A
 * single-thread executor resolves that future and picks a route from the URI path. The route's
 * Runnable is posted to a Handler on the resuming thread, where it starts a new cleared task and
 * finishes this activity. onPause shuts the executor and the handler down.
 */
package com.telnovan.android.ui.activity.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.common.util.concurrent.Futures
import com.telnovan.android.R
import com.telnovan.android.data.model.MTHandoffLinkData
import com.telnovan.android.data.model.parse.Partner
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.events.MTDeepLinkEvent
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.base.BaseChildActivity
import com.telnovan.android.ui.activity.onboardingchild.OnBoardingChildActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.util.MTAnalytics
import com.parse.ParseUser
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import com.kaopiz.kprogresshud.KProgressHUD

class DeepLinkActivity : BaseChildActivity(R.layout.activity_deeplink) {

    private var loadingHub : KProgressHUD? = null

    /**
     * Holds intent action names, extra keys, query parameter names and the scheme and host
     * fragments used to classify links.
     */
    companion object {
        const val TAG_DEEPLINK = "Deeplink"

        const val MEASUREMENT = "measurement"
        const val SHOP = "shop"
        const val COLLECTION = "collection"
        const val FABRIC_NAME = "backendName"
        const val PRODUCT_LINE = "productLine"
        const val MYCUSTOMSIZE = "mycustomsize://"
        const val MEASUREUP = "measureup://"
        const val MTMEASUREMENTS = "mtmeasurements://"
        const val WWW_MEASUREUP = "www.mtmeasurements"
        const val MEASUREUP_ONELINK = "mtmeasurements.onelink"
        const val CLICK_MEASUREUP = "click.mtmeasurements"

        const val PARTNER = "PARTNER"
        const val HAND_OFF_DATA = "HAND_OFF_DATA"

        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val GENDER = "gender"

        const val PARTNER_ID = "partnerId"
        const val EXTERNAL_ID = "externalId"

        const val DESTINATION_URL = "destinationUrl"

        const val IS_BRANCH_DEEPLINK = "is_branch_deeplink"

        const val ACCOUNT = "account"

        const val CONNECT = "connect"

        const val CART = "cart"

        const val KEY = "key"

        const val ONBOARDING_TYPE = "ONBOARDING_TYPE"

        // private methods
        // region private methods
        private fun fetchURIFromIntent(executorService: ExecutorService, intent: Intent): Future<Uri?> {

            // A missing extras bundle or a missing flag both count as not a branch link.
            val isBranchDeeplink = intent.extras?.getBoolean(IS_BRANCH_DEEPLINK) ?: false

            // Only the host is checked, by substring, so any host containing one of the three
            // fragments counts as a measurement link.
            val isMTMeasurementUrl: Boolean = isBranchDeeplink || intent.data?.let {
                            it.host?.let { host ->
                                    host.contains(MEASUREUP_ONELINK) ||
                                    host.contains(CLICK_MEASUREUP) ||
                                    host.contains(WWW_MEASUREUP)
                            } ?: false
                    } ?: false

            return if (isBranchDeeplink || isMTMeasurementUrl) {
                // Polls the global event bus for a deep link event for up to four seconds
                executorService.submit(Callable<Uri?> { awaitCustomSchemeUri() })
            } else {
                return (intent.data?.let { uri ->
                    when {
                        uri.toString().contains(MEASUREUP) -> {
                            Futures.immediateFuture(Uri.parse(uri.toString().replace(MEASUREUP, "")))
                        }
                        uri.toString().contains(MTMEASUREMENTS) -> {
                            Futures.immediateFuture(Uri.parse(uri.toString().replace(MTMEASUREMENTS, "")))
                        }
                        uri.toString().contains(MYCUSTOMSIZE) -> {
                            Futures.immediateFuture(Uri.parse(uri.toString().replace(MYCUSTOMSIZE,"")))
                        }
                        else -> {
                            Futures.immediateFuture(uri)
                        }
                    }
                } ?: Futures.immediateFuture<Uri?>(null))
            }
        }

        /**
         * Runs on the executor thread and blocks it between polls.
         */
        @JvmStatic
        fun awaitCustomSchemeUri(): Uri? {
            // Throws if the application has not set up the event bus.
            val globalEventBus = App.globalEventBus!!
            // Checks happen at 0, 250, … 4000 ms, so there are 17 polls and about 4.25 s of
            // sleeping before it gives up with null.
            var waited = 0L
            while (waited <= 4000L) {
                val event = globalEventBus.getStickyEvent(MTDeepLinkEvent::class.java)
                // Every sticky event is cleared on each poll, not only deep link events, so a
                // stale event cannot be picked up by a later visit.
                globalEventBus.removeAllStickyEvents()
                if (event != null) {
                    return event.customSchemeURI
                }
                waited += 250L
                // If shutdownNow interrupts this sleep, the exception ends the task and surfaces
                // from get() as an ExecutionException.
                Thread.sleep(250L)
            }
            return null
        }

        // endregion
    }
    private var mHandler: Handler? = null
    private var mExecutorService: ExecutorService? = null
    private var mClothingOptionsLoadedRetryCount: Int = 0

    private var genderWhenOpen: User.Gender = User.Gender.Undecided

    // public methods
    // region public methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingHub = KProgressHUD.create(this)
    }

    /**
     * Stopping the executor and dropping the handler means a route resolved after the pause is
     * never posted, because mHandler?.post is skipped when it is null.
     */
    override fun onPause() {
        super.onPause()
        @Suppress("SENSELESS_COMPARISON")
        if (mExecutorService != null) {
            mExecutorService!!.shutdownNow()
        }
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
        mExecutorService = null
        mHandler = null
    }

    override fun onResume() {
        super.onResume()
        genderWhenOpen = User.current().gender
        // Either missing flag logs the user out, resets the gender and restarts onboarding in a
        // cleared task instead of handling the link.
        if (!dataStore.hasFinishedOnboarding() || !dataStore.hasGender()) {
            ParseUser.logOut()
            User.current().setGender(User.Gender.Undecided)
            finish()
            val intent = Intent(this, OnBoardingChildActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            // The handler is bound to the thread running onResume, so posted redirects start
            // activities on that thread.
            mHandler = Handler(Looper.myLooper()!!)
            // Specifies the thread where the deeplink processing task will be run into. Please notice
            // this method is not blocking and the current thread will continue to run.
            mExecutorService = Executors.newSingleThreadExecutor()
            mClothingOptionsLoadedRetryCount = 0
            // The URI future is submitted before the resolve task. On a single-thread executor,
            // any polling Callable therefore finishes before resolveUriAndRoute calls get(), so
            // get() never waits on unstarted work.
            fetchURIFromIntent(mExecutorService!!, intent).let { uriFuture ->
                waitForClothingOptionsToLoadAndThen(Runnable { scheduleUriHandling(uriFuture) })
            }
        }
    }

    fun scheduleUriHandling(uriFuture: Future<Uri?>) {
        // Must run after onResume has created the executor; a null executor throws here.
        mExecutorService!!.execute { resolveUriAndRoute(uriFuture) }
    }

    /**
     * Runs on the executor thread; every navigation except the onboarding fallback is posted to
     * mHandler.
     */
    fun resolveUriAndRoute(uriFuture: Future<Uri?>) {
        // A failed or interrupted lookup is logged and treated like a missing link, which leads to
        // the shop list.
        val uri: Uri? = try {
            uriFuture.get()
        } catch (e: ExecutionException) {
            MTAnalytics.e(TAG_DEEPLINK, getString(2131951779), e)
            null
        } catch (e: InterruptedException) {
            MTAnalytics.e(TAG_DEEPLINK, getString(2131951779), e)
            null
        }
        if (uri != null) {
            // Only a "connect" link may go on before onboarding is finished, since partner
            // onboarding handles that case itself.
            if (!dataStore.hasFinishedOnboarding() && uri.path != CONNECT) {
                User.current().setGender(User.Gender.Undecided)
                // Onboarding starts from the save callback whether or not the save succeeded.
                User.current().saveInBackground { _ ->
                    val onboardingIntent = Intent(this@DeepLinkActivity, OnBoardingChildActivity::class.java)
                    onboardingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(onboardingIntent)
                }
            } else {
                // The path must equal the bare constant, which is what a stripped custom-scheme
                // link such as "account?showOrderHistory=true" yields. Unknown paths open the
                // shop.
                when (uri.path) {
                    CONNECT -> mHandler?.post(redirectToPartnerAction(uri))
                    ACCOUNT -> {
                        val showOrderHistory = uri.getQueryParameter("showOrderHistory")
                        mHandler?.post(redirectToAccountAction(showOrderHistory))
                    }
                    MEASUREMENT -> mHandler?.post(redirectToMeasurementAction())
                    else -> mHandler?.post(redirectToShopAction(null, null))
                }
            }
        } else {
            mHandler?.post(redirectToShopAction(null, null))
        }
    }

    /**
     * Runs next at once on the calling thread, with no waiting.
     */
    private fun waitForClothingOptionsToLoadAndThen(next: Runnable){
        next.run()
    }

    fun closeLoadingDialog(){
        // Both dialog methods need onCreate to have built loadingHub and check isShowing so that
        // repeated calls do nothing.
        if(loadingHub!!.isShowing()) {
            loadingHub!!.dismiss()
        }
    }

    fun showLoadingDialog(){
        if(!loadingHub!!.isShowing()) {
            loadingHub!!.show()
        }
    }

    // endregion

    // private methods
    // region private methods

    private fun openMeasurementWithPartnerData(handoffData: MTHandoffLinkData?) {
        val intent = Intent(this, ShopListChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = PARTNER
        intent.putExtra(HAND_OFF_DATA, handoffData)
        startActivity(intent)
    }

    private fun openOnoardingWithPartnerData(handoffData: MTHandoffLinkData?) {
        val intent = Intent(this, OnBoardingChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = PARTNER
        intent.putExtra(HAND_OFF_DATA, handoffData)
        startActivity(intent)
    }

    /**
     * The activity finishes before the next screen is chosen, so one of the two branches must
     * start a new task.
     */
    fun openActivityForPartnerOnboarding(handoffData: MTHandoffLinkData) {
        finish()
        // Make sure that onboarding is pending
        if (!dataStore.hasFinishedOnboarding()) {
            initGender(handoffData)
        } else {
            openMeasurementWithPartnerData(handoffData)
        }
    }

    /**
     * On a failed save, plain onboarding is opened without the partner data.
     */
    private fun initGender(handoffData: MTHandoffLinkData) {
        User.current().setGender(User.Gender.Undecided)
        User.current().saveInBackground { e ->
            if (e == null) {
                openOnoardingWithPartnerData(handoffData)
            } else {
                val intent = Intent(this@DeepLinkActivity, OnBoardingChildActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Returns data only when first name, last name, email and partnerId are non-empty and gender
     * is exactly "Man" or "Woman". For example, gender=man stays Undecided and gives null.
     * externalId and destinationUrl are optional and may be null.
     */
    fun getLinkHandoffData(uri: Uri): MTHandoffLinkData? {
        val firstName = uri.getQueryParameter(FIRST_NAME)
        val lastName = uri.getQueryParameter(LAST_NAME)
        val email = uri.getQueryParameter(EMAIL)
        var gender: User.Gender = User.Gender.Undecided
        when (uri.getQueryParameter(GENDER)) {
            "Man" -> gender = User.Gender.Man
            "Woman" -> gender = User.Gender.Woman
        }
        val partnerId = uri.getQueryParameter(PARTNER_ID)
        val externalId = uri.getQueryParameter(EXTERNAL_ID)
        val destinationUrl = uri.getQueryParameter(DESTINATION_URL)

        if (firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty() &&
            email != null && !email.isEmpty() && gender != User.Gender.Undecided &&
            partnerId != null && !partnerId.isEmpty()
        ) {
            return MTHandoffLinkData(firstName, lastName, email, gender, partnerId, externalId,destinationUrl)
        }
        return null
    }


    /**
     * Uses the user's username as the email and the partner's backendName as the partner id.
     * Unlike the URI overload, it passes no external id or destination URL.
     */
    fun getLinkHandoffData(user: User, partner: Partner): MTHandoffLinkData? {
        val email = user.username
        val firstName = user.firstName
        val lastName = user.lastName
        val gender = user.gender
        val partnerId = partner.backendName

        return if (email != null && !email.isEmpty() && firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty() && gender != User.Gender.Undecided && partnerId != null && !partnerId.isEmpty()) {
            MTHandoffLinkData(firstName, lastName, email, gender, partnerId)
        } else null
    }

    // endregion

    // supplied actions
    // region supplied actions

    private fun redirectToPartnerAction(uri: Uri): Runnable {
        // A connect link with incomplete partner data falls back to the measurement screen instead
        // of onboarding.
        return Runnable {
            val linkHandoffData = getLinkHandoffData(uri)
            if (linkHandoffData != null) {
                openActivityForPartnerOnboarding(linkHandoffData)
            } else {
                redirectToMeasurement()
                finish()
            }
        }
    }

    private fun redirectToMeasurement() {
        openShopListOnMeasurement()
    }

    private fun openShopListOnMeasurement() {
        val intent = Intent(this, ShopListChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // This action string is a literal and is not one of the companion constants.
        intent.action = "measurements"
        startActivity(intent)
    }

    fun redirectToMeasurementAction(): Runnable {
        return Runnable {
            redirectToMeasurement()
            finish()
        }
    }

    private fun redirectToAccount(showOrderHistory: String?) {
        // Only the exact string "true" turns order history on; null or any other value gives
        // false.
        openShopListOnAccount(if (showOrderHistory == "true") true else false )
    }

    private fun openShopListOnAccount(showOrderHistory:Boolean?) {
        val intent = Intent(this, ShopListChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = ACCOUNT
        intent.putExtra("showOrderHistory",showOrderHistory)
        startActivity(intent)
    }

    private fun openShopList() {
        val intent = Intent(this, ShopListChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = SHOP
        startActivity(intent)
    }

    private fun redirectToAccountAction(showOrderHistory: String?): Runnable {
        return Runnable {
            redirectToAccount(showOrderHistory)
            finish()
        }
    }

    /**
     * Each returned Runnable starts its target in a cleared task and then finishes this activity.
     */
    fun redirectToShopAction(collection: String?, fabric: String?): Runnable{
        return Runnable {
            openShopList()
            finish()
        }
    }

    // endregion
}
