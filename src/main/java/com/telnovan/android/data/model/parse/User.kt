/*
 * Wraps the Parse "_User" record with typed accessors for the app's per-user data: profile fields,
 * gender, measurement, units, addresses, preferences and the shopping cart. The cart is stored as
 * a raw list under "cartItems"; the cartItems getter converts it into a fresh list of CartEntry,
 * and every cart method edits that copy and writes it back through setCartItems. Defaults and
 * Preferences are immutable values that go to and from the nested "preferences" map. Methods here
 * only stage changes on the object with put; none of them calls save.
 */
package com.telnovan.android.data.model.parse

import android.app.Activity
import android.content.Context
import android.util.Patterns
import com.google.common.base.Optional
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.event.ShirtsRemovedFromCart
import com.telnovan.android.data.model.Item
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.custom.ProductLines
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.pojo.MyAddress
import com.telnovan.android.ui.App
import com.telnovan.android.ui.common.Blazer
import com.telnovan.android.ui.common.Chinos
import com.telnovan.android.ui.common.Jeans
import com.telnovan.android.ui.common.LongSleevePolo
import com.telnovan.android.ui.common.LongTee
import com.telnovan.android.ui.common.Mask
import com.telnovan.android.ui.common.Pants
import com.telnovan.android.ui.common.Shirt
import com.telnovan.android.ui.common.ShortSleevePolo
import com.telnovan.android.ui.common.ShortSleeveShirt
import com.telnovan.android.ui.common.Shorts
import com.telnovan.android.ui.common.Suit
import com.telnovan.android.ui.common.Tee
import com.telnovan.android.ui.common.WFHPantsChino
import com.telnovan.android.ui.common.WFHPantsFivePocket
import com.telnovan.android.ui.common.WFHShortsChino
import com.telnovan.android.ui.common.WomanJeans
import com.telnovan.android.ui.common.WomanMask
import com.telnovan.android.util.Serializer
import com.parse.ParseAnonymousUtils
import com.parse.ParseClassName
import com.parse.ParseUser
import com.google.common.hash.Hashing
import java.nio.charset.Charset
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.max
import org.json.JSONObject

@ParseClassName("_User")
class User : ParseUser() {

    /**
     * disValue is the suffix shown after a number and signupSegment is the label used on signup;
     * IU is the fallback for any stored value other than "SI".
     */
    enum class MeasurementUnits private constructor(val disValue: String, val signupSegment: String) {
        IU("\"", "ft/in"),
        SI(" cm", "cm")
    }

    var errorFromPDP = false

    /**
     * Chooses the measurement scope the cart needs from the two body-type checks. Suit is in both
     * type sets, so a cart holding only a Suit gives "fullBody"; a cart holding only Pants gives
     * "lowerBody"; an empty cart also falls through to "fullBody".
     */
    val currentCartBodyLevel: String
        get() {
            val upperBody = doesCurrentCartRequireUpperBody()
            val lowerBody = doesCurrentCartRequireLowerBody()

            return when {
                upperBody && lowerBody -> "fullBody"
                upperBody -> "upperBody"
                lowerBody -> "lowerBody"
                else -> "fullBody"
            }
        }

    /**
     * Reads the measurement kept on the device, not on the Parse record, under the same
     * MY_MEASUREMENT key that myMeasurement uses on the server side; setCurrentInstantBeta writes
     * it.
     */
    fun getCurrentInstantBeta(activity: Activity): Measurement {
        val app_preferences = activity.getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        val betaMeasurement = java.lang.String.valueOf(app_preferences.getString(Defaults.MY_MEASUREMENT, ""))

        val gson = Gson()

        return gson.fromJson(betaMeasurement, Measurement::class.java)
    }

    fun setCurrentInstantBeta(data: Measurement, activity: Activity) {

        val app_preferences = activity.getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)

        val gson = Gson()
        val json = gson.toJson(data)

        val editor = app_preferences.edit()

        editor.putString(Defaults.MY_MEASUREMENT, json)

        // apply writes the preference asynchronously, so the value is visible to later reads in
        // this process at once but may reach disk later.
        editor.apply()
    }

    /**
     * Immutable set of the user's default garment options; each modify method returns a new copy
     * with one field changed, leaving the receiver untouched.
     */
    class Defaults(private val pocketOption: String,
                   private val watchOption: String,
                   private val monogramCharacters: String?) {

        fun getMonogramCharacters(): Optional<String> {
            return Optional.fromNullable(monogramCharacters)
        }

        fun modifyPocketOption(newValue: String): Defaults {
            return Defaults(newValue, watchOption, monogramCharacters)
        }

        fun modifyWatchOption(newValue: String): Defaults {
            return Defaults(pocketOption, newValue, monogramCharacters)
        }

        fun modifyMonogramCharacters(newValue: String?): Defaults {
            return Defaults(pocketOption, watchOption, newValue)
        }

        fun toMap(): Map<String, Any?> {
            val result = HashMap<String, Any?>()
            result[KEY_POCKET] = pocketOption
            result[KEY_WATCH] = watchOption
            result[KEY_MONOGRAM_CHARACTERS] = monogramCharacters

            return result
        }

        companion object {
            private val KEY_POCKET = "Pocket"
            private val KEY_WATCH = "Watch"
            private val KEY_MONOGRAM_CHARACTERS = "monogramCharacters"

            private val DEFAULT_POCKET = "No Pocket"
            private val DEFAULT_WATCH = "No Watch"
            private val DEFAULT_MONOGRAM: String? = null

            const val MY_MEASUREMENT = "MyMeasurement"
            val DEFAULT = Defaults(DEFAULT_POCKET, DEFAULT_WATCH, DEFAULT_MONOGRAM)

            fun fromMap(map: Map<String, Any?>): Defaults {
                // or treats both a missing key and JSONObject.NULL as absent, so a stored JSON
                // null falls back to the default instead of becoming a value.
                val pocket = or(map[KEY_POCKET], DEFAULT_POCKET)
                val watch = or(map[KEY_WATCH], DEFAULT_WATCH)
                var monogramCharacters = or(map[KEY_MONOGRAM_CHARACTERS], DEFAULT_MONOGRAM)

                // only 1 to 3 monogram characters are kept
                if (monogramCharacters == null || monogramCharacters.isEmpty() || monogramCharacters.length >= 4) {
                    // For example "AB" survives, while "" and "ABCD" both become null and
                    // getMonogramCharacters then reports absent.
                    monogramCharacters = null
                }

                return Defaults(pocket, watch, monogramCharacters)
            }
        }
    }

    /**
     * A null defaults means toMap writes an empty map with no "defaults" key.
     */
    class Preferences(private val defaults: Defaults?) {

        fun modify(newDefaults: Defaults?): Preferences {
            return Preferences(newDefaults)
        }

        fun toMap(): Map<String, Any?> {
            val result = HashMap<String, Any?>()

            if (defaults != null) {
                result[KEY_DEFAULTS] = defaults.toMap()
            }

            return result
        }

        companion object {

            private const val KEY_DEFAULTS = "defaults"

            fun fromMap(map: Map<String, Any?>): Preferences {
                // If the "defaults" entry is missing or is not a map, fromMap uses
                // Defaults.DEFAULT rather than null, unlike the preferences getter, which yields
                // Preferences(null) when the whole "preferences" map is missing.
                val defaultsOpt = if (map[KEY_DEFAULTS] is Map<*, *>) map[KEY_DEFAULTS] as Map<String, Any?> else null

                val defaults = if (defaultsOpt != null) Defaults.fromMap(defaultsOpt) else Defaults.DEFAULT

                return Preferences(defaults)
            }
        }
    }

    /**
     * Entries without a "Type" field count as "Shirt". Entries whose type is not a known product
     * line are dropped; the cart is then rewritten without them and one event is posted, naming
     * only the last unknown type found. Reading this property can therefore change the stored
     * cart.
     */
    val cartItems: MutableList<CartEntry>?
        get() {
            val jsonArray = cartItemsGson
            val result = ArrayList<CartEntry>()

            if (jsonArray == null) {
                // No stored list gives an empty mutable list, never null, even though the type is
                // nullable.
                return result
            }

            var unknownProductType: String? = null

            for (jsonElement in jsonArray) {

                val jsonObject = jsonElement.asJsonObject

                var currentType = if (!jsonObject.has("Type")) "Shirt" else jsonObject.get("Type").asString

                if (ProductLines.isKnownProductLine(currentType)) {
                    result.add(CartEntry.fromGson(jsonObject))
                } else {
                    unknownProductType = currentType
                }
            }

            if (unknownProductType != null) {
                val message = String.format("The Stitchly Android App does not support products of type %s. Those have been removed from your cart. Please buy them on our website!", unknownProductType)

                App.Statics.globalEventBus?.post(ShirtsRemovedFromCart(message))

                setCartItems(result)
            }

            return result
        }

    var myMeasurement: Measurement
        get() = Gson().fromJson(getString(Defaults.MY_MEASUREMENT), Measurement::class.java)
        set(data) {
            val gson = Gson()
            val json = gson.toJson(data)

            put(Defaults.MY_MEASUREMENT, json)
        }

    /**
     * No stored value reads as Man; any stored string must match a Gender name exactly or valueOf
     * throws.
     */
    val gender: Gender
        get() = if (!has(USER_GENDER_KEY)) Gender.Man else Gender.valueOf(getString(USER_GENDER_KEY).toString())

    var preferences: Preferences
        get() {
            val result = getMap<Any?>("preferences")

            return if (result != null) {
                Preferences.fromMap(result)
            } else {
                Preferences(null)
            }
        }
        set(preferences) {
            put("preferences", preferences.toMap())
        }

    var firstName: String?
        get() = getString("firstName")
        set(first) {
            // A null first name is ignored, so the stored value cannot be cleared through this
            // setter; lastName behaves the same way.
            first?.apply {
                put("firstName", first)
            }
        }

    var lastName: String?
        get() = getString("lastName")
        set(last) {
            last?.apply {
                put("lastName", last)
            }
        }

    var uploadId: String?
        get() = getString(USER_UPLOAD_ID_KEY)
        set(value) = put(USER_UPLOAD_ID_KEY, value!!)

    val orderHistoryUrl: String
        get() {
            // Builds base web URL + "account?key=<objectId>&secret=<hex>"; the SHA-256 digest
            // renders as 64 hex characters and is taken over the token bytes in the platform
            // default charset.
            val userId = objectId
            // the secret is the hash of the session token
            val secret = Hashing.sha256().hashString(sessionToken, Charset.defaultCharset()).toString()
            return String.format("%saccount?key=%s&secret=%s", TelnoVanConfig.getBaseWebUrl(), userId, secret)
        }

    val usernameOrUnknown: String
        get() = username ?: "UNKNOWN_USER"

    val allMyAddresses: List<MyAddress>
        get() {
            val list = getList<HashMap<String, Any>>("addresses") ?: return ArrayList()

            return MyAddress.listFromParse(list)
        }

    val preferredMyAddress: Optional<MyAddress>
        get() {
            val myAddresses = allMyAddresses

            // Because setPreferredAddress moves an address to the end, the last element is treated
            // as preferred; for example, with [home, work] this returns work.
            return if (myAddresses.isEmpty()) Optional.absent() else Optional.of(myAddresses[myAddresses.size - 1])
        }

    val cartItemCount: Int
        get() {
            // Counts raw stored entries, unknown types included, and does not trigger the
            // filtering in cartItems. cartItemTotalCount instead sums quantities after filtering:
            // entries with quantities 2 and 3 give 2 here and 5 there.
            val cartEntries = getList<HashMap<String, Any>>("cartItems")
            return cartEntries?.size ?: 0
        }

    val cartItemTotalCount: Int
        get() {
            return cartItems!!.sumBy(CartEntry::quantity)
        }

    val accountBalanceDollars: Int?
        get() = getNumber("accountBalance")?.toInt()

    /**
     * Returns -1 when no height is stored; a stored 70.9 from setTotalHeightInches reads back as
     * 70 because toInt truncates.
     */
    val heightInInches: Int
        get() = getNumber("height_in")?.toInt() ?: -1

    val numberOrdersPlaced: Int
        get() = getNumber("numberOrdersPlaced")?.toInt() ?: 0

    val referralCode: String
        get() {
            // The template turns a missing code into the text "null" rather than a null value.
            return "${getString("referralCode")}"
        }

    var measurementUnits: MeasurementUnits
        get() = if (getString("measurementUnits") == "SI") MeasurementUnits.SI else MeasurementUnits.IU
        set(value) = put("measurementUnits", value.name)

    fun hasRecordedMeasurementVideo(): Boolean {
        return getBoolean("hasRecordedMeasurementVideo")
    }

    val cartItemsNew: List<CartItem>
        get() = getList<CartItem>("cartItems1") ?: ArrayList()

    /**
     * Anonymous Parse users count as logged out.
     */
    val isLoggedIn: Boolean
        get() = !ParseAnonymousUtils.isLinked(this)

    enum class Gender {
        Man, Woman, Undecided
    }

    fun requiresMovieUpload(): Boolean {
        return getBoolean("requiresMovieUpload")
    }

    private val cartItemsGson: JsonArray?
        get() = Serializer.fromList(getList("cartItems"))

    var userDefaults: Map<String, Any> = LinkedHashMap()

    fun setHasRecordedMeasurementVideo() {
        put("hasRecordedMeasurementVideo", true)
    }

    fun clearCartItems() {
        put("cartItems", ArrayList<HashMap<String, Any>>())
    }

    /**
     * Merges the answer into the existing "source" map so other keys there are kept; setSource
     * replaces the whole map and ignores null.
     */
    fun setSurveyResponse(response: String?) {
        var source: MutableMap<String, Any?>? = getMap("source")
        if (source == null) {
            source = HashMap<String, Any?>()
        }
        source["surveyAnswer"] = response
        put("source", source)
    }

    fun setSource(value: JSONObject?) {
        if (value != null) {
            put("source", value)
        }
    }

    /**
     * The first assignment must be Undecided, since with no stored gender any other value throws;
     * after that any value is accepted.
     */
    fun setGender(gender: Gender) {
        if (gender == Gender.Undecided) {
            App.Statics.dataStore!!.setHasGender(false)
        }
        if (!has(USER_GENDER_KEY)) {
            if (gender != Gender.Undecided) {
                throw IllegalStateException("Can only transition from blank to UNDECIDED")
            }
        } else {
            put(USER_GENDER_KEY, "Undecided")
        }
        put(USER_GENDER_KEY, gender.name)
    }

    fun isPartnerLoggedIn(): Boolean {
        // Checks the process-wide current Parse user, not this instance, and requires a non-empty
        // email that matches the platform email pattern.
        val email = ParseUser.getCurrentUser()?.getString("email")
        return email != null && !email.isEmpty() && isValidEmail(email)
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun setTotalHeightInches(value: Double) {
        put("height_in", value)
    }

    fun incrementCartItemQuantity(cartIndex: Int) {
        val cartEntries = cartItems!!

        // Removing and re-inserting at the same index keeps the entry's position while replacing
        // it with a new CartEntry.
        val cartEntry = cartEntries.removeAt(cartIndex)

        cartEntries.add(cartIndex, CartEntry(cartEntry.item, cartEntry.quantity + 1))

        setCartItems(cartEntries)
    }

    fun addCartItems(itemsToAdd: List<CartEntry>?) {
        val items = cartItems

        items?.addAll(itemsToAdd!!)

        setCartItems(items)
    }

    fun decrementCartItemQuantity(cartIndex: Int) {
        val cartEntries = cartItems!!

        val cartEntry = cartEntries.removeAt(cartIndex)

        // The count stops at 0 and the entry stays in the cart; for example, quantity 1 becomes 0,
        // and quantity 0 stays 0.
        cartEntries.add(cartIndex, CartEntry(cartEntry.item, max(0, cartEntry.quantity - 1)))

        setCartItems(cartEntries)
    }

    fun editCartItem(index: Int, replacement: Item?) {
        val cartItems = cartItems!!

        val oldCartItem = cartItems.removeAt(index)

        // A null replacement removes the entry at index; otherwise the new item keeps the old
        // quantity in the same position.
        val newCartItem = replacement?.run {
            CartEntry(replacement, oldCartItem.quantity)
        }

        if (newCartItem != null) {
            cartItems.add(index, newCartItem)
        }

        setCartItems(cartItems)
    }

    fun removeCartItem(index: Int) {
        val items = cartItems!!
        if (items[index].item.type == "Vest") {
            // removing a vest also clears the vest option of the matching suit
            for (entry in items) {
                if (entry.item.type == Suit.typeName) {
                    if (entry.item.fabric.backendName == items[index].item.backendName) {
                        val newData = HashMap<String, Any>()
                        newData["Vest"] = "No"
                        entry.item.data.putAll(newData)
                    }
                }
            }
        }
        // The removal is skipped when index is past the end, but the list is still written back,
        // so any vest change above is stored.
        if (!(items.isEmpty() || items.size <= index)) {
            items.removeAt(index)
        }
        setCartItems(items)
    }

    fun removeCartItems(indices: Iterable<Int>?) {
        indices?.toMutableList()?.apply {
            // highest index first so earlier removals don't shift later ones
            sortDescending()

            val cartItems = cartItems!!

            forEach {
                cartItems.removeAt(it)
            }

            setCartItems(cartItems)
        }
    }

    private fun addCartItem(entry: CartEntry) {
        // The getter never returns null, so this cast only changes the static type.
        val cartItems = cartItems as MutableList<CartEntry>

        cartItems.add(entry)

        setCartItems(cartItems)
    }

    fun addItem(item: Item?) {
        item?.apply {
            // Each added item starts with quantity 1, even if an equal item is already in the
            // cart.
            addCartItem(CartEntry(this, 1))
        }
    }

    fun setCartItems(newItems: List<CartEntry>?) {
        // If CartEntry.toList yields null, nothing is written and the stored cart stays as it was.
        CartEntry.toList(newItems)?.apply {
            put("cartItems", this)
        }
    }

    fun setCartItemsNew(cartEntries: List<CartItem>) {
        put("cartItems1", cartEntries)
    }

    fun computeTotalCartPriceDollars(): Double {
        val cartItems = cartItems!!

        var total = 0.0
        for (entry in cartItems) {
            val item = entry.item
            // The buttonhole surcharge is added once per entry, not per unit: an entry with
            // quantity 2, a fabric surcharge of 10 and the option set to "Yes" adds 10 on top of
            // its totalCostInDollars.
            val buttonhole = item.data["Functional Sleeve Buttonhole"]

            if (item.fabric.buttonHolesPrice.isPresent && buttonhole == "Yes") {
                total += item.fabric.buttonHolesPrice.get().toDouble()
            }
            total += entry.totalCostInDollars
        }
        return total
    }

    fun doesCurrentCartRequireUpperBody(): Boolean {
        val cartItems = cartItems!!

        return cartItems.any { UPPER_BODY_TYPES.contains(it.item.type) }
    }

    fun doesCurrentCartRequireLowerBody(): Boolean {
        val cartItems = cartItems!!

        return cartItems.any { LOWER_BODY_TYPES.contains(it.item.type) }
    }

    fun addNewAddress(myAddress: MyAddress) {
        // Adding goes through setPreferredAddress, so an address equal to one already stored is
        // moved to the end rather than listed twice.
        setPreferredAddress(myAddress)
    }

    fun removeAddress(myAddress: MyAddress) {
        val allMyAddresses = ArrayList<MyAddress>()
        allMyAddresses.addAll(this.allMyAddresses)
        // ArrayList.remove drops only the first element equal to myAddress, so the outcome depends
        // on how MyAddress defines equality.
        allMyAddresses.remove(myAddress)
        put("addresses", MyAddress.toParse(ArrayList(allMyAddresses)))
    }

    // the preferred address is the last one in the list
    private fun setPreferredAddress(newAddress: MyAddress) {
        val allMyAddresses = ArrayList<MyAddress>()
        allMyAddresses.addAll(this.allMyAddresses)
        allMyAddresses.remove(newAddress)
        allMyAddresses.add(newAddress)

        put("addresses", MyAddress.toParse(ArrayList(allMyAddresses)))
    }

    fun setAllMyAddresses(addresses: List<MyAddress>) {
        put("addresses", MyAddress.toParse(ArrayList(addresses)))
    }

    fun exists(): Boolean {
        return objectId != null
    }

    companion object {

        private val USER_UPLOAD_ID_KEY = "uploadId"

        private val USER_GENDER_KEY = "userGender"


        private val UPPER_BODY_TYPES = setOf(
                Shirt.typeName,
                ShortSleeveShirt.typeName,
                Suit.typeName,
                Blazer.typeName,
                Tee.typeName,
                LongTee.typeName,
                ShortSleevePolo.typeName,
                LongSleevePolo.typeName,
                Mask.typeName,
                WomanMask.typeName)

        private val LOWER_BODY_TYPES = setOf(
                Pants.typeName,
                Suit.typeName,
                Jeans.typeName,
                Chinos.typeName,
                Shorts.typeName,
                WFHPantsFivePocket.typeName,
                WFHPantsChino.typeName,
                WFHShortsChino.typeName,
                WomanJeans.typeName)

        @JvmStatic
        fun current(): User {
            // The cast throws if there is no current user or if it is not a User, so callers need
            // a logged-in or anonymous session to exist.
            return ParseUser.getCurrentUser() as User
        }

        /**
         * The cast is unchecked, so a stored value of the wrong type only fails later, where the
         * result is used as T.
         */
        private fun <T> or(test: Any?, def: T): T {
            return when (test) {
                null -> def
                JSONObject.NULL -> def
                else -> test as T
            }
        }
    }
}
