package com.telnovan.android.measurement.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * An extension of {@link SystemUiHider} that uses the {@link View} system UI
 * flags to hide the status bar and the navigation bar.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SystemUiHiderHoneycomb extends SystemUiHider {

    /**
     * The flags passed to {@link View#setSystemUiVisibility} when showing and
     * hiding the system UI.
     */
    private int mShowFlags = 0;
    private int mHideFlags = 0;

    /**
     * The flags tested in the visibility callback to detect that the system UI
     * has been hidden.
     * @see View#getSystemUiVisibility
     * @see View#setSystemUiVisibility
     */
    private int mTestFlags = 0;

    /**
     * Whether or not the system UI is currently visible. This is cached from
     * {@link android.view.View.OnSystemUiVisibilityChangeListener}.
     */
    private boolean mVisible = true;

    /**
     * The current visibility listener callback.
     */
    private final View.OnSystemUiVisibilityChangeListener mSystemUiVisibilityChangeListener = new View.OnSystemUiVisibilityChangeListener() {

        @Override
        public void onSystemUiVisibilityChange(int flags) {
            // Any tested bit means the bars are hidden. Otherwise the system has shown them again,
            // and mShowFlags is reapplied so the layout flags stay in force.
            if ((flags & mTestFlags) != 0) {
                // The listener runs before mVisible changes, so isVisible called inside it still
                // returns the previous state.
                mOnVisibilityChangeListener.onVisibilityChange(false);
                mVisible = false;
            } else {
                mAnchorView.setSystemUiVisibility(mShowFlags);
                mOnVisibilityChangeListener.onVisibilityChange(true);
                mVisible = true;
            }
        }
    };

    public SystemUiHiderHoneycomb(Activity activity, View anchorView, int flags) {
        super(activity, anchorView, flags);

        // Layout-fullscreen is in both sets, so content does not shift when the status bar
        // toggles.
        if ((mFlags & FLAG_FULLSCREEN) != 0) {
            mShowFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            mHideFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            mTestFlags = View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        if ((mFlags & FLAG_HIDE_NAVIGATION) == FLAG_HIDE_NAVIGATION) {
            mShowFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

            mHideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            // Replaces the fullscreen test. With neither flag, mTestFlags stays 0, and every
            // callback counts as visible and reapplies mShowFlags.
            mTestFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setup() {
        // Until this runs, no callback arrives and mVisible stays true.
        mAnchorView.setOnSystemUiVisibilityChangeListener(mSystemUiVisibilityChangeListener);
    }

    /** {@inheritDoc} */
    @Override
    public boolean isVisible() {
        // Cached from the last system callback, so it does not change immediately after hide or
        // show.
        return mVisible;
    }

    /** {@inheritDoc} */
    @Override
    public void hide() {
        mAnchorView.setSystemUiVisibility(mHideFlags);
    }

    /** {@inheritDoc} */
    @Override
    public void show() {
        mAnchorView.setSystemUiVisibility(mShowFlags);
    }
}
