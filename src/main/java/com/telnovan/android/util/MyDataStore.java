/*
 * Wraps a DataStorageInterface built from the Application in typed getters and setters, one pair
 * for each fixed key. It also has three families of shipping-notice keys, made by appending a dot
 * and a caller's suffix. Boolean getters pass a default for keys that were never written, and some
 * nullable reads come back as Guava Optional. Every flag setter except setHasGender writes one
 * fixed value, and nothing here clears those flags.
 */
package com.telnovan.android.util;

import android.app.Application;

import com.telnovan.android.data.DataStorageInterface;
import com.telnovan.android.data.model.cdn.Contact;
import com.telnovan.android.util.uiutil.Size;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import com.google.common.base.Optional;

public class MyDataStore {
    /**
     * This class never uses the three notice constants directly; the notice methods build the same
     * string as a literal, plus "." and a suffix.
     */
    public static final String KEY_CANADA_SHIPPING_NOTICE = "com.telnovan.android.shirt_config.canada_shipping_notice";
    public static final String KEY_CONTACT = "com.telnovan.android.shirt_config.contact";
    public static final String KEY_DOMESTIC_SHIPPING_NOTICE = "com.telnovan.android.shirt_config.domestic_shipping_notice";
    public static final String KEY_HAS_FINISHED_ONBOARDING = "com.telnovan.android.HasFinishedOnboarding";
    public static final String KEY_HAS_GENDER = "com.telnovan.android.HasGender";
    public static final String KEY_HAS_MERGED_ANONYMOUS_WEB_ID = "com.telnovan.android.HasMergedAnonymousWebId";
    public static final String KEY_HAS_SENT_FIRST_RUN = "com.telnovan.android.HasSentFirstRun";
    public static final String KEY_HAS_SENT_FIRST_RUN_TRACKING_LOADED = "com.telnovan.android.HasSentFirstRunTrackingLoaded";
    public static final String KEY_INTERNATIONAL_SHIPPING_NOTICE = "com.telnovan.android.shirt_config.international_shipping_notice";
    public static final String KEY_LOAD_ALL_PRODUCT_LINES = "com.telnovan.android.HasLoadAllProductLines";
    public static final String KEY_MEASURED_CAMERA_HEIGHT = "com.telnovan.android.MeasuredCameraHeight";
    public static final String KEY_ORIGIN_SOURCES = "com.telnovan.android.OriginSources";
    public static final String KEY_PREVIEW_SIZE = "com.telnovan.android.measurementVideo.PreviewSize";
    public static final String KEY_SHOULD_SHOW_APP_RATING_REQUEST = "com.telnovan.android.ShouldShowAppRatingRequest";
    private final DataStorageInterface dataStorageInterface;

    /**
     * Holds Gson TypeTokens so that generic types such as List<String> keep their type arguments
     * at runtime, which a Class literal can't express. The private constructor prevents instances.
     */
    public static class Helper {
        static final TypeToken<Contact> TT_CONTACT = new TypeToken<Contact>() {
        };
        static final TypeToken<List<String>> TT_LIST_STRING = new TypeToken<List<String>>() {
        };

        private Helper() {
        }
    }

    /**
     * Same as the constructor; each call builds a separate MyDataStore with its own
     * DataStorageInterface.
     */
    public static MyDataStore create(Application application) {
        return new MyDataStore(application);
    }

    public MyDataStore(Application application) {
        this.dataStorageInterface = new DataStorageInterface(application);
    }

    public final boolean areOptionsLoaded() {
        // False until putOptionsLoaded writes true.
        return this.dataStorageInterface.get(KEY_LOAD_ALL_PRODUCT_LINES, false);
    }

    public final Optional<String> getCanadaShippingNotice(String keySuffix) {
        // The key is the constant's value plus "." and keySuffix, so suffix x reads
        // "...canada_shipping_notice.x". A null from getNullOk becomes Optional.absent().
        return Optional.fromNullable(this.dataStorageInterface.getNullOk("com.telnovan.android.shirt_config.canada_shipping_notice." + keySuffix, String.class));
    }

    public final Contact getContact() {
        // Uses get with a type token rather than getNullOk, unlike the other object reads here.
        return this.dataStorageInterface.get(KEY_CONTACT, Helper.TT_CONTACT);
    }

    public final Optional<String> getDomesticShippingNotice(String keySuffix) {
        return Optional.fromNullable(this.dataStorageInterface.getNullOk("com.telnovan.android.shirt_config.domestic_shipping_notice." + keySuffix, String.class));
    }

    public final Optional<String> getInternationalShippingNotice(String keySuffix) {
        return Optional.fromNullable(this.dataStorageInterface.getNullOk("com.telnovan.android.shirt_config.international_shipping_notice." + keySuffix, String.class));
    }

    public float getMeasuredCameraHeightInches() {
        // Returns -1 when nothing is stored, and callers can't tell that apart from a stored -1.
        return this.dataStorageInterface.get(KEY_MEASURED_CAMERA_HEIGHT, -1.0f);
    }

    public List<String> getOriginSources() {
        // Unlike getPreviewSize, the result isn't wrapped, so a null from getNullOk reaches the
        // caller.
        return this.dataStorageInterface.getNullOk(KEY_ORIGIN_SOURCES, Helper.TT_LIST_STRING);
    }

    public Optional<Size> getPreviewSize() {
        return Optional.fromNullable(this.dataStorageInterface.getNullOk(KEY_PREVIEW_SIZE, Size.class));
    }

    public final void putCanadaShippingNotice(String keySuffix, String notice) {
        // The key must match the one built by getCanadaShippingNotice, or the read won't find this
        // value.
        this.dataStorageInterface.put("com.telnovan.android.shirt_config.canada_shipping_notice." + keySuffix, notice);
    }

    public final void putContact(Contact contact) {
        this.dataStorageInterface.put(KEY_CONTACT, contact);
    }

    public final void putDomesticShippingNotice(String keySuffix, String notice) {
        this.dataStorageInterface.put("com.telnovan.android.shirt_config.domestic_shipping_notice." + keySuffix, notice);
    }

    public final void putInternationalShippingNotice(String keySuffix, String notice) {
        this.dataStorageInterface.put("com.telnovan.android.shirt_config.international_shipping_notice." + keySuffix, notice);
    }

    public final void putOptionsLoaded() {
        this.dataStorageInterface.put(KEY_LOAD_ALL_PRODUCT_LINES, true);
    }

    public boolean hasFinishedOnboarding() {
        return this.dataStorageInterface.get(KEY_HAS_FINISHED_ONBOARDING, false);
    }

    public boolean hasGender() {
        // Defaults to true, unlike the other "has" flags, so a store that never saw setHasGender
        // reports true.
        return this.dataStorageInterface.get(KEY_HAS_GENDER, true);
    }

    public boolean hasMergedAnonymousWebId() {
        return this.dataStorageInterface.get(KEY_HAS_MERGED_ANONYMOUS_WEB_ID, false);
    }

    public boolean hasSentFirstRun() {
        return this.dataStorageInterface.get(KEY_HAS_SENT_FIRST_RUN, false);
    }

    public boolean hasSentFirstRunTrackingLoaded() {
        return this.dataStorageInterface.get(KEY_HAS_SENT_FIRST_RUN_TRACKING_LOADED, false);
    }

    public void setHasFinishedOnboarding() {
        this.dataStorageInterface.put(KEY_HAS_FINISHED_ONBOARDING, true);
    }

    /**
     * The only flag setter that can write false as well as true.
     */
    public void setHasGender(boolean hasGender) {
        this.dataStorageInterface.put(KEY_HAS_GENDER, hasGender);
    }

    public void setHasMergedAnonymousWebId() {
        this.dataStorageInterface.put(KEY_HAS_MERGED_ANONYMOUS_WEB_ID, true);
    }

    public void setHasSentFirstRun() {
        this.dataStorageInterface.put(KEY_HAS_SENT_FIRST_RUN, true);
    }

    public void setHasSentFirstRunTrackingLoaded() {
        this.dataStorageInterface.put(KEY_HAS_SENT_FIRST_RUN_TRACKING_LOADED, true);
    }

    public void setMeasuredCameraHeightInches(float inches) {
        this.dataStorageInterface.put(KEY_MEASURED_CAMERA_HEIGHT, inches);
    }

    public void setOriginSources(List<String> list) {
        this.dataStorageInterface.put(KEY_ORIGIN_SOURCES, list);
    }

    public void setPreviewSize(Size size) {
        this.dataStorageInterface.put(KEY_PREVIEW_SIZE, size);
    }

    public boolean shouldShowAppRatingRequest() {
        // True until unsetShouldShowAppRatingRequest writes false; nothing here sets it back.
        return this.dataStorageInterface.get(KEY_SHOULD_SHOW_APP_RATING_REQUEST, true);
    }

    public void unsetShouldShowAppRatingRequest() {
        this.dataStorageInterface.put(KEY_SHOULD_SHOW_APP_RATING_REQUEST, false);
    }
}
