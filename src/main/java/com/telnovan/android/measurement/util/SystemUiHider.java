package com.telnovan.android.measurement.util;

import android.app.Activity;
import android.view.View;

/**
 * A utility class that helps with showing and hiding system UI such as the
 * status bar and navigation/system bar.
 *
 * @see #getInstance
 */
public abstract class SystemUiHider {

    /**
     * When this flag is set, the Activity will be laid out as if
     * FLAG_LAYOUT_IN_SCREEN is set, even if {@link View#SYSTEM_UI_FLAG_LAYOUT_STABLE} is not
     * supported.
     */
    public static final int FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES = 0x1;

    /**
     * When this flag is set, hiding the system UI also hides the status bar.
     */
    public static final int FLAG_FULLSCREEN = 0x2;

    /**
     * When this flag is set, hiding the system UI also hides the navigation bar.
     * Includes {@link #FLAG_FULLSCREEN}.
     *
     * @see #FLAG_FULLSCREEN
     */
    @SuppressWarnings("JavadocReference")
    public static final int FLAG_HIDE_NAVIGATION = FLAG_FULLSCREEN | 0x4;

    /**
     * The activity associated with this UI hider object.
     */
    protected Activity mActivity;

    /**
     * The view on which {@link View#setSystemUiVisibility(int)} will be called.
     */
    protected View mAnchorView;

    /**
     * The current UI hider flags.
     *
     * @see #FLAG_FULLSCREEN
     * @see #FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES
     */
    protected int mFlags;

    /**
     * The current visibility callback.
     */
    protected OnVisibilityChangeListener mOnVisibilityChangeListener =
            sDummyListener;

    /**
     * A dummy no-op callback for use when there is no other listener set.
     */
    private static final OnVisibilityChangeListener sDummyListener = visible -> {
    };

    /**
     * Flags are stored unchanged. Subclasses read mFlags in their constructors to derive the
     * actual visibility flags.
     */
    public SystemUiHider(Activity activity, View anchorView, int flags) {
        mActivity = activity;
        mAnchorView = anchorView;
        mFlags = flags;
    }

    /**
     * Creates and returns a {@link SystemUiHiderHoneycomb} instance.
     *
     * @param activity The activity whose window's system UI should be
     *                 controlled by this class.
     * @param anchorView The view on which
     *                    {@link View#setSystemUiVisibility(int)} will be
     *                    called.
     * @param flags Either 0 or {@link #FLAG_FULLSCREEN}.
     */
    public static SystemUiHider getInstance(Activity activity, View anchorView, int flags) {
        // Always builds the Honeycomb implementation. setup must still be called before visibility
        // changes are reported.
        return new SystemUiHiderHoneycomb(activity, anchorView, flags);
    }

    public abstract boolean isVisible();

    /**
     * Initializes the system UI hider. Should be called from
     * {@link Activity#onCreate} after the call to
     * {@link Activity#setContentView(int)}.
     */
    public abstract void setup();

    /**
     * Hides the system UI.
     */
    public abstract void hide();

    /**
     * Shows the system UI.
     */
    public abstract void show();

    /**
     * Registers a callback, to be triggered when the system UI visibility
     * changes.
     */
    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        // A null listener is swapped for the no-op one, so mOnVisibilityChangeListener is never
        // null and callers need no check.
        if (listener == null) {
            listener = sDummyListener;
        }
        mOnVisibilityChangeListener = listener;
    }

    /**
     * Picks hide or show from isVisible at call time, so the outcome depends on how current an
     * implementation's cached state is.
     */
    public void toggle() {
        if (isVisible()) {
            hide();
        } else {
            show();
        }
    }

    /**
     * A callback interface that clients can implement to be notified of changes
     * in the system UI visibility.
     */
    public static interface OnVisibilityChangeListener {

        /**
         * Called when the system UI visibility has changed.
         *
         * @param visible True if the system UI is visible.
         */
        public void onVisibilityChange(boolean visible);
    }
}
