/*
 * Calls the shop-side repositories that the app registers in Koin, with the seed user signed in,
 * and checks their results against the stub server. It covers the cart total worked out from the
 * cart saved on the user, the answers to the payment calls, and setting a shipping address on an
 * order. Each call returns a task that is waited on before its result is read.
 */
package com.telnovan.android.jobs27to36

import com.telnovan.android.AppTestRunner
import com.telnovan.android.data.model.parse.OrderSubmission
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.request.RequestModifyShippingAddress
import com.telnovan.android.data.repository.CheckoutActivityRepository
import com.telnovan.android.data.repository.CheckoutRepository
import com.telnovan.android.data.repository.ShippingRepository
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** Job 36: the shop side's data layer, through the repositories the app registers in Koin. */
@RunWith(AppTestRunner::class)
class CheckoutDataTest {

    @Before
    fun start() {
        StubServer.start(1337)
        // The user is signed in before every test, because these repositories act for the current
        // user.
        signIn()
    }

    @After
    fun stop() = StubServer.stop()

    /**
     * The instance comes from Koin's global container, the same one the app set up, with T
     * inferred from the call site.
     */
    private inline fun <reified T : Any> repository(): T = GlobalContext.get().get()

    @Test
    fun theCartValueIsComputedFromTheSavedCart() {
        // This saves one shirt at price 49 with quantity 2 on the user's cart.
        User.current().put("cartItems", listOf(mapOf("Type" to "Shirt", "Fabric" to mapOf("PRICE" to 49), "Quantity" to 2)))
        User.current().save()
        val value = repository<CheckoutRepository>().fetchCartValue(HashMap()).apply { waitForCompletion() }
        // 49 × 2 = 98, so RAW_COST must be exactly 98.0; the delta is 0.0.
        assertEquals(98.0, (value.result as Map<*, *>)["RAW_COST"] as Double, 0.0)
        val preferred = repository<CheckoutRepository>().fetchPreferredPaymentMethod().apply { waitForCompletion() }
        assertEquals("success", preferred.result["status"])
    }

    @Test
    fun paymentAnswersUnpaid() {
        val checkout = repository<CheckoutActivityRepository>()
        // Both payment calls are expected to answer with status "error", which the test name calls
        // unpaid.
        val intent = checkout.createSetupIntentOnServer().apply { waitForCompletion() }
        assertEquals("error", intent.result["status"])
        val method = checkout.setPreferredPaymentMethod("pm_card")!!.apply { waitForCompletion() }
        assertEquals("error", method.result["status"])
    }

    @Test
    fun theShippingAddressIsSetOnTheUsersOrderOnly() {
        // An order owned by the seed user is saved first so that it has an objectId to target.
        val order = OrderSubmission().apply { setOwnerUsername("demo@telnovan.test"); save() }
        val shipping = repository<ShippingRepository>()
        val address = hashMapOf("street" to "1 Main St", "city" to "Springfield")
        val done = shipping.modifyShippingAddress(RequestModifyShippingAddress(address, order.objectId, true))!!.apply { waitForCompletion() }
        assertEquals("success", done.result["status"])
        // The stored order is read straight from the server's store, taking the first match by
        // owner.
        val stored = Store.get().find("OrderSubmission", mapOf<String, Any>("OWNER" to "demo@telnovan.test"), null, 1)[0]
        assertEquals(address, stored["shippingAddress"])
        // An objectId that matches no order must give status "error".
        val other = shipping.modifyShippingAddress(RequestModifyShippingAddress(address, "noSuchOrder", true))!!.apply { waitForCompletion() }
        assertEquals("error", other.result["status"])
    }
}
