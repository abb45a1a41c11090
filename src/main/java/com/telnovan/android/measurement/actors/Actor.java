/*
 * Base fragment for the measurement actors: each one shares RecordVideoActivity's static bus, is
 * subscribed only between onResume and onPause, and runs delayed work through its own Handler so
 * that onPause can cancel everything still pending.
 */
package com.telnovan.android.measurement.actors;

import org.greenrobot.eventbus.EventBus;

import android.os.Handler;

import com.telnovan.android.measurement.activity.TelnoVanFragment;
import com.telnovan.android.measurement.activity.RecordVideoActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class Actor extends TelnoVanFragment {

    private final List<Runnable> postedRunnableList = new ArrayList<>();

    private final Handler handler = new Handler();

    private static void postEvent(Object event) {
        getEventBus().post(event);
    }

    public static EventBus getEventBus() {
        return RecordVideoActivity.getEventBus();
    }

    public final void logEvent(Object event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        getEventBus().unregister(this);
        // Cancels every runnable passed to postDelayed since the last pause, including the
        // wrappers made by postEventDelayed, which callers never see and so cannot cancel
        // themselves.
        for (Runnable runnable : postedRunnableList) {
            removeCallbacks(runnable);
        }
        postedRunnableList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        getEventBus().register(this);
    }

    public final void postDelayed(Runnable runnable, long delayMilliseconds) {
        postedRunnableList.add(runnable);
        handler.postDelayed(runnable, delayMilliseconds);
    }

    public final void postEventDelayed(Object event, long delayMilliseconds) {
        postDelayed(() -> postEvent(event), delayMilliseconds);
    }

    /**
     * Cancels pending posts but leaves the runnable in the list until the next pause.
     */
    public final void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

}
