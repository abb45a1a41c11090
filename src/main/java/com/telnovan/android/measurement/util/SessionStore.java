/*
 * Holds process-wide session state for a movie upload in one eagerly created singleton: extra
 * info, the upload object, its progress and a tracking flag. The volatile fields make a write on
 * one thread visible to readers on another. The getters wrap each field in an Optional, so absence
 * is explicit. A separate static cache loads each asset font once and reuses it.
 */
package com.telnovan.android.measurement.util;

import android.content.Context;
import android.graphics.Typeface;

import com.telnovan.android.data.model.debug.MovieUploadExtraInfo;
import com.telnovan.android.data.model.parse.MovieUpload;

import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Optional;

public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    /**
     * Keyed by the asset path exactly as passed to getFont. The first request for a path loads it
     * from assets, and later requests return that same Typeface instance.
     */
    private static final Map<String, Typeface> FONT_CACHE = new HashMap<>();

    private volatile MovieUploadExtraInfo movieUploadExtraInfo = null;
    private volatile Integer movieUploadProgress = null;
    private volatile MovieUpload movieUploadObject = null;

    /**
     * A one-way flag: setHasFiredTracking only ever sets it to true, and nothing in this class
     * resets it.
     */
    private volatile boolean hasFiredTracking = false;

    public static SessionStore get() {
        return INSTANCE;
    }

    public static Typeface getFont(Context context, String font) {
        Typeface typeface = FONT_CACHE.get(font);

        if (typeface == null)  {
            typeface = Typeface.createFromAsset(context.getAssets(), font);
            FONT_CACHE.put(font, typeface);
        }

        return typeface;
    }

    /**
     * An unset field comes back as an empty Optional rather than null.
     */
    public Optional<MovieUploadExtraInfo> getMovieUploadExtraInfo() {
        return Optional.fromNullable(movieUploadExtraInfo);
    }

    public Optional<MovieUpload> getMovieUploadObject() {
        return Optional.fromNullable(movieUploadObject);
    }

    public Optional<Integer> getMovieUploadProgress() {
        return Optional.fromNullable(movieUploadProgress);
    }

    public boolean hasFiredTracking() {
        return hasFiredTracking;
    }

    public void setHasFiredTracking() {
        this.hasFiredTracking = true;
    }

    public void setMovieUploadExtraInfo(MovieUploadExtraInfo movieUploadExtraInfo) {
        this.movieUploadExtraInfo = movieUploadExtraInfo;
    }

    public void setMovieUploadObject(MovieUpload movieUpload) {
        this.movieUploadObject = movieUpload;
    }

    public void setMovieUploadProgress(Integer movieUploadProgress) {
        this.movieUploadProgress = movieUploadProgress;
    }

    /**
     * Has the same effect as setMovieUploadObject(null); getMovieUploadObject then returns an
     * absent Optional.
     */
    public void unsetMovieUploadObject() {
        this.movieUploadObject = null;
    }
}
