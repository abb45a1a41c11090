package com.telnovan.android.jobs27to36

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.parse.ParseUser
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.stubserver.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The hub opened on a tab action, as the app opens it; the main looper run past the click debounce. */
fun openHub(action: String = "account"): ShopListChildActivity {
    shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(android.telephony.TelephonyManager::class.java)).setNetworkCountryIso("us")
    val intent = Intent(ApplicationProvider.getApplicationContext(), ShopListChildActivity::class.java).setAction(action)
    val activity = Robolectric.buildActivity(ShopListChildActivity::class.java, intent).setup().get()
    // Images from outside hosts (the flag from flagcdn.com) stay queued: no test reaches the internet.
    com.bumptech.glide.Glide.with(activity).pauseRequests()
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    return activity
}

inline fun <reified T : Fragment> ShopListChildActivity.shown(): T? =
    supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

fun Fragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun latestDialogMessage(): String? =
    (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).message?.toString() }

fun signIn(email: String = "demo@telnovan.test", password: String = "demo-password") {
    ParseUser.becomeInBackground(com.parse.ParseCloud.callFunction<Map<String, String>>(
        "mt_login", mapOf("username" to email, "password" to password, "uploadId" to ""))["data"]).waitForCompletion()
}

/** The seed user as the server holds it. */
fun demoUser(): Map<String, Any?> = Store.get().find("_User", mapOf<String, Any>("username" to "demo@telnovan.test"), null, 1)[0]
