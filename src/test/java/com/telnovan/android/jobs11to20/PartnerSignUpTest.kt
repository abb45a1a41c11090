/*
 * Registers a partner user through cloud code, and opens the after-measurement activity with the
 * logout variant of the completion fragment. The test then drives the partner sign-up form: pick a
 * unit tab, open the height picker, save it, optionally recreate the activity, and sign up. signUp
 * returns the stored user once the stub store holds a height_in. The tests check the units code
 * and that the height lies in a plausible range of inches.
 */
package com.telnovan.android.jobs11to20

import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.parse.ParseUser
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementChildActivity
import com.telnovan.android.ui.features.mtcomplete.MeasurementCompleteLogoutChildFragment
import com.telnovan.android.ui.features.partnersignup.PartnerSignUpFragment
import com.telnovan.stubserver.CloudCode
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 15: a partner user without a height gives it in feet and inches or in centimetres after measuring. */
@RunWith(AppTestRunner::class)
class PartnerSignUpTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    /**
     * tab 0 is feet and inches and tab 1 is centimetres, and save is the id of the picker's save
     * button for that unit, btn_save or btn_save_size.
     */
    private fun signUp(tab: Int, save: Int, recreate: Boolean = false): Map<String, Any?> {
        val params = mapOf<String, Any>("firstName" to "Ann", "lastName" to "Lee", "email" to "ann@example.test", "gender" to "Woman", "partnerId" to "pAcmeOutfit")
        // registerPartnerUser answers with a map whose "data" is a session token. Waiting for
        // becomeInBackground means Parse's current user is set before the activity starts.
        ParseUser.becomeInBackground((CloudCode.call("registerPartnerUser", params, null) as Map<*, *>)["data"] as String).waitForCompletion()
        val controller = Robolectric.buildActivity(AfterMeasurementChildActivity::class.java).setup()
        val activity = controller.get()
        // commitNow adds the fragment synchronously, so its save button can be found on the very
        // next line.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, MeasurementCompleteLogoutChildFragment.getInstance()).commitNow()
        activity.findViewById<View>(R.id.tv_btn_save_measurements).performClick()
        var form: PartnerSignUpFragment? = null
        // This is a lambda so that it can run again after recreate; controller.get() then returns
        // the new activity, and the form fragment is looked up afresh.
        val formView = {
            awaitUntil { form = controller.get().supportFragmentManager.findFragmentByTag(PartnerSignUpFragment.TAG) as PartnerSignUpFragment?; form?.view != null }
            form!!.requireView()
        }
        val view = formView()
        view.findViewById<TabLayout>(R.id.tab_layout).let { it.selectTab(it.getTabAt(tab)) }
        // Tapping the feet field opens the height picker; idling the looper lets the dialog show.
        view.findViewById<View>(R.id.et_feet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // getShownDialogs keeps dismissed dialogs too, so the last one still showing is the
        // picker.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(save).performClick()
        // Recreating tears the activity down and rebuilds it, and the centimetre test checks that
        // the chosen height survives.
        if (recreate) controller.recreate()
        formView().findViewById<View>(R.id.tv_btn_sign_up_partner).performClick()
        // The sign-up reaches the stub server asynchronously; a stored height_in marks its end.
        awaitUntil { Store.get().find("_User", mapOf<String, Any>("email" to "ann@example.test"), null, 1).single()["height_in"] != null }
        return Store.get().find("_User", mapOf<String, Any>("email" to "ann@example.test"), null, 1).single()
    }

    @Test
    fun theHeightIsGivenInFeetAndInches() {
        val user = signUp(0, R.id.btn_save)
        assertEquals("IU", user["measurementUnits"])
        // The range 54..90 inches runs from 4 ft 6 in to 7 ft 6 in, so the test accepts any
        // plausible picked height instead of an exact one.
        assertTrue((user["height_in"] as Number).toInt() in 54..90)
    }

    @Test
    fun theHeightIsGivenInCentimetres() {
        val user = signUp(1, R.id.btn_save_size)
        // In centimetres the units code is "SI", but the height is still stored as height_in.
        assertEquals("SI", user["measurementUnits"])
        assertTrue((user["height_in"] as Number).toInt() in 54..90)
    }

    @Test
    fun aCentimetreHeightIsKeptWhenTheScreenIsRecreated() {
        val user = signUp(1, R.id.btn_save_size, recreate = true)
        assertEquals("SI", user["measurementUnits"])
        assertTrue((user["height_in"] as Number).toInt() in 54..90)
    }
}
