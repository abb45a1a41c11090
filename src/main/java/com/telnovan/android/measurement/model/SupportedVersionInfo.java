/*
 * Parses a JSON object into two integer version thresholds, kept in public final fields that never
 * change after construction.
 */
package com.telnovan.android.measurement.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

public class SupportedVersionInfo {

    private static final JsonParser JSON_PARSER = new JsonParser();

    public final int lastAcceptableVersion, lastRecommendedVersion;

    public SupportedVersionInfo(int lastAcceptableVersion, int lastRecommendedVersion) {
        this.lastAcceptableVersion = lastAcceptableVersion;
        this.lastRecommendedVersion = lastRecommendedVersion;
    }

    /**
     * For example, {"lastAcceptableVersionAndroid": 10, "lastRecommendedVersionAndroid": 12}
     * yields 10 and 12. Lenient mode lets relaxed JSON syntax through. A top-level value that is
     * not an object makes getAsJsonObject throw. A missing key makes json.get return null, so
     * getAsInt throws NullPointerException.
     */
    public static SupportedVersionInfo parse(String jsonString) {
        JsonReader reader = new JsonReader(new StringReader(jsonString));
        reader.setLenient(true);
        JsonObject json = JSON_PARSER.parseReader(reader).getAsJsonObject();
        int lastAcceptableVersion = json.get("lastAcceptableVersionAndroid").getAsInt();
        int lastRecommendedVersion = json.get("lastRecommendedVersionAndroid").getAsInt();
        return new SupportedVersionInfo(lastAcceptableVersion, lastRecommendedVersion);
    }

}
