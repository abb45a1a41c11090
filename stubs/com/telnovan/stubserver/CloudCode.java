// Stand-in for the app's Parse Server cloud code (a server that can't be had): the cloud functions the app calls, working on the Store.
package com.telnovan.stubserver;


import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class CloudCode {
    /** Messages the server sent (password-reset mails, verification SMS), newest last: {to, text}. */
    public static final List<Map<String, String>> OUTBOX = new CopyOnWriteArrayList<>();
    private static final Map<String, String> PHONE_CODES = new HashMap<>();
    private static final ScheduledExecutorService MEASURING = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-measuring");
        thread.setDaemon(true);
        return thread;
    });
    private static final long MEASURING_DELAY_MILLIS = 1500;
    private static volatile Map<String, Object> measurementRecord;
    /** How long the measuring takes once a record is there (a test may shorten it). */
    public static volatile long measuringDelayMillis = MEASURING_DELAY_MILLIS;

    private CloudCode() {
    }

    /** Forgets the record, the sent messages and codes, and the measuring time a test set (with Store.reset). */
    static void reset() {
        measurementRecord = null;
        OUTBOX.clear();
        PHONE_CODES.clear();
        measuringDelayMillis = MEASURING_DELAY_MILLIS;
    }

    /** The measurement record (the "sizes" map the measuring service would compute) used for the uploads measured from now on. */
    public static void setMeasurementRecord(Map<String, Object> sizes) {
        boolean first = measurementRecord == null;
        measurementRecord = Store.copy(sizes);
        Store store = Store.get();
        if (first) synchronized (store) {
            for (Map<String, Object> beta : store.find("InstantBeta", single("measurementsComputedAt", null), null, -1)) {
                scheduleMeasuring(store, (String) beta.get("objectId"));
            }
        }
    }

    public static Object call(String name, Map<String, Object> params, String session) throws ServerError {
        Store store = Store.get();
        // Every cloud function runs under the store's lock, so calls from different threads take
        // turns. Parse Server runs concurrent function calls side by side.
        synchronized (store) {
            String userId = session == null ? null : store.userIdFor(session);
            Map<String, Object> user = store.object("_User", userId);
            switch (name) {
                case "mt_login": return login(store, params);
                case "mt_signup": return signUp(store, params, user);
                case "mt_password_reset": return passwordReset(store, params);
                case "registerPartnerUser": return registerPartnerUser(store, params);
                case "getShoppingPartners": return shoppingPartners(store, user);
                case "getPreferencesFile": return Store.seedJson("resources.json");
                case "android_getDeviceSpecificData": return deviceData(params);
            }
            if (user == null) throw new ServerError(ServerError.SCRIPT_ERROR, "You must be logged in to call " + name);
            switch (name) {
                case "setHeightForUser": return setHeight(store, params, user);
                case "hasPossibleUploadJSON": return lastUpload(store, userId);
                case "initiateInstantMeasurements": return initiateMeasurements(store, params, user);
                case "recalculateBrandSizes": return recalculateBrandSizes(store, params, userId);
                case "setUserPhoneNumber": return setPhoneNumber(store, params, userId);
                case "sendPhoneVerificationCode": return sendPhoneCode(user);
                case "checkPhoneVerificationCode": return checkPhoneCode(store, params, userId);
                case "getCartValueJSON_v2": return cartValue(user);
                case "getPreferredPaymentMethod": return status("success");
                case "createSetupIntent": return error("No payment processor is available for this account");
                case "setPreferredPaymentMethod": return error("No such payment method: " + params.get("preferredPaymentMethodId"));
                case "modifyShippingAddressOnOrderSubmission": return modifyShipping(store, params, user);
                default: throw new ServerError(ServerError.SCRIPT_ERROR, "Invalid function: \"" + name + "\"");
            }
        }
    }

    private static Map<String, Object> login(Store store, Map<String, Object> params) {
        Map<String, Object> user = userNamed(store, (String) params.get("username"));
        if (user == null || !Objects.equals(user.get("password"), params.get("password"))) return error("Invalid username/password.");
        String userId = (String) user.get("objectId");
        claimUpload(store, (String) params.get("uploadId"), userId);
        return success(store.newSession(userId));
    }

    /** Signs up the caller's anonymous user in place (keeping what it saved), or a new user. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> signUp(Store store, Map<String, Object> params, Map<String, Object> caller) {
        String username = (String) params.get("username");
        if (username == null || username.isEmpty()) return error("Cannot sign up without a username.");
        if (userNamed(store, username) != null) return error("Account already exists for this username.");
        Map<String, Object> fields = new HashMap<>(params);
        fields.remove("__uploadId");
        fields.put("username", username.toLowerCase());
        fields.put("email", username.toLowerCase());
        boolean anonymous = caller != null && caller.get("authData") instanceof Map
                && ((Map<String, Object>) caller.get("authData")).containsKey("anonymous");
        if (anonymous) fields.put("authData", new HashMap<>());
        String userId = (String) store.write("_User", anonymous ? (String) caller.get("objectId") : null, fields).get("objectId");
        claimUpload(store, (String) params.get("__uploadId"), userId);
        return success(store.newSession(userId));
    }

    private static Map<String, Object> passwordReset(Store store, Map<String, Object> params) {
        String email = (String) params.get("email");
        Map<String, Object> user = userNamed(store, email);
        if (user == null) return error("No user found with email " + email);
        message(email, "Reset your password: " + store.baseUrl + "web/reset_password?user=" + user.get("objectId"));
        return status("success");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> registerPartnerUser(Store store, Map<String, Object> params) {
        Map<String, Object> partner = store.object("Partner", (String) params.get("partnerId"));
        if (partner == null) return error("No partner " + params.get("partnerId"));
        String email = String.valueOf(params.get("email")).toLowerCase();
        Map<String, Object> user = userNamed(store, email);
        if (user != null && user.get("password") != null) return error("An account with " + email + " already exists. Did you mean to log in?");
        Map<String, Object> fields = new HashMap<>();
        fields.put("username", email);
        fields.put("email", email);
        fields.put("firstName", params.get("firstName"));
        fields.put("lastName", params.get("lastName"));
        fields.put("userGender", params.get("gender"));
        if (params.containsKey("externalId")) fields.put("externalId", params.get("externalId"));
        List<Object> permissions = user != null && user.get("partnerPermissions") instanceof List
                ? (List<Object>) user.get("partnerPermissions") : new ArrayList<>();
        if (!permissions.contains(partner.get("objectId"))) permissions.add(partner.get("objectId"));
        fields.put("partnerPermissions", permissions);
        String userId = (String) store.write("_User", user == null ? null : (String) user.get("objectId"), fields).get("objectId");
        Map<String, Object> result = success(store.newSession(userId));
        result.put("hasPartnerUpload", !store.find("InstantBeta", ownedBy(userId), null, -1).isEmpty());
        Map<String, Object> partnerData = Store.visible(partner);
        partnerData.remove("createdAt");
        partnerData.remove("updatedAt");
        result.put("partner", partnerData);
        return result;
    }

    private static Map<String, Object> shoppingPartners(Store store, Map<String, Object> user) {
        List<Object> partners = new ArrayList<>();
        for (Map<String, Object> partner : store.find("Partner", new HashMap<>(), null, -1)) {
            partner.put("__type", "Object");
            partner.put("className", "Partner");
            partners.add(partner);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("partners", partners);
        Object permissions = user == null ? null : user.get("partnerPermissions");
        result.put("partnerPermissions", permissions instanceof List ? permissions : new ArrayList<>());
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> deviceData(Map<String, Object> params) {
        for (Object device : (List<Object>) Store.seedJson("devices.json")) {
            Map<String, Object> entry = (Map<String, Object>) device;
            if (String.valueOf(entry.get("manufacturer")).equalsIgnoreCase(String.valueOf(params.get("manufacturer")))
                    && String.valueOf(entry.get("model")).equalsIgnoreCase(String.valueOf(params.get("model")))) {
                return entry;
            }
        }
        return new HashMap<>();
    }

    private static Map<String, Object> setHeight(Store store, Map<String, Object> params, Map<String, Object> user) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("height_in", params.get("height_in"));
        fields.put("measurementUnits", params.get("measurementUnits"));
        String userId = (String) user.get("objectId");
        store.write("_User", userId, fields);
        claimUpload(store, (String) params.get("__uploadId"), userId);
        return status("success");
    }

    /** The newest upload of the user: its id and date, or an empty map when it has none. */
    private static Map<String, Object> lastUpload(Store store, String userId) {
        List<Map<String, Object>> uploads = store.find("MovieUpload", ownedBy(userId), "-createdAt", 1);
        Map<String, Object> result = new HashMap<>();
        if (!uploads.isEmpty()) {
            result.put("uploadId", uploads.get(0).get("objectId"));
            result.put("createdAt", Store.date(parseIso((String) uploads.get(0).get("createdAt"))));
        }
        return result;
    }

    private static Map<String, Object> initiateMeasurements(Store store, Map<String, Object> params, Map<String, Object> user) {
        String uploadId = (String) params.get("uploadId");
        if (store.object("MovieUpload", uploadId) == null) return error("No upload " + uploadId);
        Map<String, Object> beta = new HashMap<>();
        beta.put("ownerPointer", Store.pointer("_User", (String) user.get("objectId")));
        beta.put("movieUpload", Store.pointer("MovieUpload", uploadId));
        beta.put("gender", params.get("gender"));
        beta.put("bodyLevel", params.get("bodyLevel"));
        beta.put("clientStatus", "SENT");
        beta.put("measurementsComputedAt", null);
        String betaId = (String) store.write("InstantBeta", null, beta).get("objectId");
        scheduleMeasuring(store, betaId);
        Map<String, Object> result = status("success");
        result.put("instantBetaId", betaId);
        return result;
    }

    /**
     * What the measuring service does once it has a record: fills in the sizes, some time after the request, in the
     * store the beta is in (not a later one that a reset started).
     */
    private static void scheduleMeasuring(Store store, String betaId) {
        Map<String, Object> sizes = measurementRecord; // a copy no one changes
        if (sizes == null) return;
        MEASURING.schedule(() -> {
            Map<String, Object> result = new HashMap<>();
            result.put("sizes", sizes);
            result.put("brandSizes", BrandSizes.compute(sizes));
            result.put("measurementsComputedAt", Store.date(new Date()));
            store.write("InstantBeta", betaId, result);
        }, measuringDelayMillis, TimeUnit.MILLISECONDS);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> recalculateBrandSizes(Store store, Map<String, Object> params, String userId) {
        Map<String, Object> beta = store.object("InstantBeta", (String) params.get("instantBetaId"));
        if (beta == null || !Store.same(beta.get("ownerPointer"), Store.pointer("_User", userId))) return error("No measurement " + params.get("instantBetaId"));
        store.write("InstantBeta", (String) beta.get("objectId"),
                single("brandSizes", BrandSizes.compute((Map<String, Object>) beta.get("sizes"))));
        return status("success");
    }

    private static Map<String, Object> setPhoneNumber(Store store, Map<String, Object> params, String userId) throws ServerError {
        Map<String, Object> fields = new HashMap<>();
        fields.put("phoneNumber", params.get("phoneNumber"));
        fields.put("phoneNumberVerified", false);
        return sendPhoneCode(store.write("_User", userId, fields));
    }

    private static Map<String, Object> sendPhoneCode(Map<String, Object> user) throws ServerError {
        Object phone = user.get("phoneNumber");
        if (!(phone instanceof String) || ((String) phone).isEmpty()) throw new ServerError(ServerError.SCRIPT_ERROR, "No phone number to verify");
        String code = String.format(Locale.US, "%04d", Store.RANDOM.nextInt(10000));
        PHONE_CODES.put((String) user.get("objectId"), code);
        message((String) phone, "Your verification code is " + code);
        return status("success");
    }

    private static Map<String, Object> checkPhoneCode(Store store, Map<String, Object> params, String userId) throws ServerError {
        String code = PHONE_CODES.get(userId);
        if (code == null || !code.equals(params.get("verificationCode"))) throw new ServerError(ServerError.SCRIPT_ERROR, "Invalid verification code");
        PHONE_CODES.remove(userId);
        store.write("_User", userId, single("phoneNumberVerified", true));
        return status("success");
    }

    /** The cart's value from the prices stored with its items; nothing is charged (no card on file). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> cartValue(Map<String, Object> user) {
        double raw = 0;
        if (user.get("cartItems") instanceof List) {
            for (Object entry : (List<Object>) user.get("cartItems")) {
                Map<String, Object> item = (Map<String, Object>) entry;
                Object fabric = item.get("Fabric");
                Object price = fabric instanceof Map ? ((Map<String, Object>) fabric).get("PRICE") : null;
                Object quantity = item.get("Quantity");
                if (price instanceof Number) raw += ((Number) price).doubleValue() * (quantity instanceof Number ? ((Number) quantity).intValue() : 1);
            }
        }
        double balance = user.get("accountBalance") instanceof Number ? ((Number) user.get("accountBalance")).doubleValue() : 0;
        double used = Math.min(balance, raw);
        Map<String, Object> costs = new HashMap<>();
        costs.put("RAW_COST", raw);
        costs.put("ACCOUNT_BALANCE_USED", used);
        costs.put("SHIPPING_COST", 0.0);
        costs.put("TAXES_COST", 0.0);
        costs.put("GIFT_CARD_DISCOUNT", 0.0);
        costs.put("FINAL_BALANCE", raw - used);
        return costs;
    }

    private static Map<String, Object> modifyShipping(Store store, Map<String, Object> params, Map<String, Object> user) {
        Map<String, Object> order = store.object("OrderSubmission", (String) params.get("orderId"));
        if (order == null || !Objects.equals(order.get("OWNER"), user.get("username"))) return error("No order " + params.get("orderId"));
        Map<String, Object> fields = single("shippingAddress", params.get("shippingAddress"));
        fields.put("addressVerificationPostponed", params.get("postponeVerification"));
        store.write("OrderSubmission", (String) order.get("objectId"), fields);
        return status("success");
    }

    // ---- helpers ----

    private static Map<String, Object> userNamed(Store store, String username) {
        if (username == null) return null;
        for (Map<String, Object> user : store.table("_User").values()) {
            if (username.equalsIgnoreCase(String.valueOf(user.get("username"))) || username.equalsIgnoreCase(String.valueOf(user.get("email")))) return user;
        }
        return null;
    }

    /** An upload made before signing in becomes the user's. */
    private static void claimUpload(Store store, String uploadId, String userId) {
        if (uploadId == null || uploadId.isEmpty() || store.object("MovieUpload", uploadId) == null) return;
        Map<String, Object> fields = ownedBy(userId);
        fields.put("OWNER", store.object("_User", userId).get("username"));
        store.write("MovieUpload", uploadId, fields);
        store.write("_User", userId, single("uploadId", uploadId));
    }

    private static Map<String, Object> ownedBy(String userId) {
        return single("ownerPointer", Store.pointer("_User", userId));
    }

    static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> status(String status) {
        return single("status", status);
    }

    private static Map<String, Object> success(String sessionToken) {
        Map<String, Object> result = status("success");
        result.put("data", sessionToken);
        return result;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> result = status("error");
        result.put("message", message);
        return result;
    }

    private static void message(String to, String text) {
        Map<String, String> message = new HashMap<>();
        message.put("to", to);
        message.put("text", text);
        // Messages are only kept in OUTBOX for tests to read. Nothing is mailed or texted, as a
        // real server would do.
        OUTBOX.add(message);
    }

    private static Date parseIso(String iso) {
        try {
            return Store.isoFormat().parse(iso);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
