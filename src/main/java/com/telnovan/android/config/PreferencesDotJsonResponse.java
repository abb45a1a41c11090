/*
 * Turns the preferences.json text into an immutable holder. parse reads the object with Gson,
 * copies the Sources strings into a list, builds a Contact from the two contact fields, and keeps
 * the product lines as the raw Gson array. Any runtime failure along the way becomes the API's
 * translate exception, so callers handle one checked type.
 */
package com.telnovan.android.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnovan.android.data.model.cdn.Contact;
import com.telnovan.android.measurement.common.TelnoVanAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The shirt configuration from preferences.json: its "Product Lines", "Contact" and "Sources".
 */
public final class PreferencesDotJsonResponse {

    /**
     * Kept as the unparsed Gson array; callers read its elements themselves.
     */
    public final JsonArray productLines;
    public final Contact contact;
    public final List<String> originSurveySources;

    public PreferencesDotJsonResponse(JsonArray productLines, Contact contact, List<String> originSurveySources) {
        this.productLines = productLines;
        this.contact = contact;
        this.originSurveySources = originSurveySources;
    }

    /**
     * A file that is not JSON or lacks one of the three fields is reported as APITranslateException.
     */
    public static PreferencesDotJsonResponse parse(String jsonString) throws TelnoVanAPI.APITranslateException {
        try {
            JsonObject json = JsonParser.parseString(jsonString).getAsJsonObject();
            JsonObject contact = json.getAsJsonObject("Contact");
            List<String> sources = new ArrayList<>();
            // Iterating a missing array fails here with NullPointerException, which the catch
            // below converts.
            for (JsonElement source : json.getAsJsonArray("Sources")) {
                sources.add(source.getAsString());
            }
            return new PreferencesDotJsonResponse(json.getAsJsonArray("Product Lines"),
                    new Contact(contact.get("EMAIL_ADDRESS").getAsString(), contact.get("PHONE_NUMBER").getAsString()),
                    sources);
        } catch (RuntimeException e) {
            throw new TelnoVanAPI.APITranslateException(e);
        }
    }
}
