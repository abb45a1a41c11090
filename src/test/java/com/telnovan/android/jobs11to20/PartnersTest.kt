/*
 * Signs the seeded user in, links them to one partner, adds a second partner to the stub store,
 * and opens the hub on its partners tab. The test then taps each kind of tile: the linked
 * partner's tile must start a view intent for its shop page, and the unlinked one must show a
 * dialog. Tiles are found through the adapter's data by their isLinked flag, so the order in which
 * the list shows them does not matter.
 */
package com.telnovan.android.jobs11to20

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.telnovan.android.AppTestRunner
import com.telnovan.android.R
import com.telnovan.android.awaitUntil
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.features.partners.PartnersAdapter
import com.telnovan.android.ui.features.partners.PartnersFragment
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 17: the partner shops tab lists linked and unlinked partners. */
@RunWith(AppTestRunner::class)
class PartnersTest {

    @Before
    fun startServer() = StubServer.start(1337)

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aLinkedPartnerOpensItsShopAndAnUnlinkedOneIsComingSoon() {
        // No record is given, so the user is signed in with a gender and a recorded video but no
        // result.
        val token = signInMeasured("Man")
        // Gives the seeded user a permission for the seeded partner, the same field a connect link
        // writes.
        Store.get().save("_User", "uDemoUser01", mapOf<String, Any>("partnerPermissions" to listOf("pAcmeOutfit")), token)
        // This second partner has no permission for the user; a null id lets the store assign one,
        // and the image paths reuse the seeded partner's assets.
        Store.get().save("Partner", null, mapOf<String, Any>("frontendName" to "Other", "backendName" to "other",
            "tileImgUrl" to "partners/acme_tile.png", "heroShotImgUrl" to "partners/acme_hero.png"), null)
        val hub = Robolectric.buildActivity(ShopListChildActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShopListChildActivity::class.java).setAction("measurements")).setup().get()
        // Item 0 is the partners tab.
        hub.bottomNav.selectedItemId = hub.bottomNav.menu.getItem(0).itemId
        val list = hub.supportFragmentManager.fragments.filterIsInstance<PartnersFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvPartnersList)
        val adapter = list.adapter as PartnersAdapter
        // The list loads off the main thread; two items means both the seeded and the added
        // partner have arrived.
        awaitUntil { adapter.itemCount == 2 }
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so tap
        // scrolls to it and idles the looper for layout first.
        fun tap(linked: Boolean) {
            val position = adapter.data.indexOfFirst { it.isLinked == linked }
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        tap(true)
        // The linked tile starts an ACTION_VIEW whose data is the partner's shop page, served by
        // the stub server.
        val shop = awaitStarted()
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("http://127.0.0.1:1337/web/partners/acme.html", shop.dataString)
        tap(false)
        // Only that some dialog was shown is checked, not its text.
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
