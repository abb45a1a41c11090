/*
 * Opens ShopListChildActivity on the measurements action against the stub server and checks two
 * interruptions. In the first, a lost network, simulated through the shadow ConnectivityManager,
 * shows NoInternetFragment until its dismiss button removes it. In the second, a session the
 * server has logged out is caught on a tab change, and the alert's positive button signs the user
 * out and shows the gender picker. The main looper is idled after each step so posted fragment
 * transactions and dialogs have run before they are checked.
 */
package com.telnovan.android.jobs1to10

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.parse.ParseUser
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitIdle
import com.telnovan.android.ui.activity.opening.OpeningActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.nointernet.NoInternetFragment
import com.telnovan.android.ui.features.onboarding.root.OnBoardingRootFragment
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/** Jobs 4 and 6, in the shop list: the no-internet overlay and the expired session. */
@RunWith(AppTestRunner::class)
class HubJobsTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stop() = StubServer.stop()

    /**
     * Idles after setup so fragment work posted during start-up has finished before the test acts.
     */
    private fun openShopList(): ShopListChildActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShopListChildActivity::class.java).setAction(OpeningActivity.MEASUREMENT)
        val activity = Robolectric.buildActivity(ShopListChildActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun losingTheNetworkCoversTheScreenUntilDismissed() {
        val activity = openShopList()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Both the active network info and the registered callbacks are changed, so code that
        // reads either one sees the loss.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // onLost is called directly on every callback the activity registered.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = activity.supportFragmentManager.findFragmentByTag(NoInternetFragment.TAG)
        assertNotNull(overlay)
        overlay!!.requireView().findViewById<View>(R.id.tvBtnDismiss).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(NoInternetFragment.TAG))
    }

    @Test
    fun anExpiredSessionIsLoggedOutOnATabChange() {
        // Creates a user directly in the Store, takes the sessionToken it returns, and signs Parse
        // in with it, waiting for that to complete.
        val token = Store.get().save("_User", null, mutableMapOf<String, Any>("username" to "ann@example.com"), null)["sessionToken"] as String
        ParseUser.becomeInBackground(token).waitForCompletion()
        // Logging the token out on the server leaves the client holding a session the server no
        // longer accepts.
        Store.get().logOut(token)
        val activity = openShopList()
        // Setting selectedItemId goes through the bottom navigation's selection handling, as a tap
        // would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_measurements
        // Idles until the latest dialog is an AlertDialog and fails with the given text if none
        // comes.
        val dialog = awaitIdle({ "no session dialog" }) { ShadowDialog.getLatestDialog() as AlertDialog? }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitIdle({ "no gender picker" }) { activity.supportFragmentManager.findFragmentByTag(OnBoardingRootFragment.TAG) }
        // With ?., the check passes both when there is no current user and when the user's token
        // is null.
        assertNull(ParseUser.getCurrentUser()?.sessionToken)
    }
}
