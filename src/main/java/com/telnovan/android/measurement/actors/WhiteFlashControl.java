/*
 * Shows a full-screen white view for a requested time: each WhiteFlashRequested event makes the
 * inflated view visible and posts a delayed task that hides it again, and resuming the fragment
 * resets the view to invisible.
 */
package com.telnovan.android.measurement.actors;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnovan.android.R;
import com.telnovan.android.measurement.events.WhiteFlashRequested;

public final class WhiteFlashControl extends Actor
{
    /**
     * Set only in onCreateView; flash, hideFlash and onResume all use it without a null check, so
     * they rely on the view having been created first.
     */
    private View mWhiteFlashView;

    private final Runnable hideFlash = new Runnable()
    {
        @Override
        public void run()
        {
            mWhiteFlashView.setVisibility(View.INVISIBLE);
        }
    };

    public WhiteFlashControl()
    {
        super();
    }

    private void flash(final long durationMillis)
    {
        mWhiteFlashView.setVisibility(View.VISIBLE);
        postDelayed(hideFlash, durationMillis);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        mWhiteFlashView = getActivity().getLayoutInflater().inflate(R.layout.white_flash, container, false);
        return mWhiteFlashView;
    }

    @Subscribe
    public void onEvent(final WhiteFlashRequested event)
    {
        logEvent(event);
        flash(event.durationMillis);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each resumed session starts with the flash hidden, whatever state the view was left in.
        mWhiteFlashView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getTitleResource()
    {
        // No title
        return 0;
    }
}
