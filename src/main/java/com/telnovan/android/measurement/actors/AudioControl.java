/*
 * Plays the spoken prompts of the fit-in-box step: a first clip when START arrives, then a second
 * clip repeated with ten-second gaps until USER_FIT_INSIDE_BOX_PLAY_FIRST_VIDEO or a pause
 * releases both players. When the first clip ends, it posts WAIT_FOR_USER_TO_FIT_INSIDE_BOX on the
 * shared bus. Players are created anew on every resume and released on every pause, and events
 * arrive only while the fragment is registered, that is while it is resumed and the players exist.
 */
package com.telnovan.android.measurement.actors;

import org.greenrobot.eventbus.Subscribe;

import android.media.MediaPlayer;

import com.telnovan.android.data.model.parse.User;
import com.telnovan.android.measurement.events.LandmarkEvent;
import com.telnovan.android.measurement.events.WaitForCameraPreviewStill;

import java.util.concurrent.TimeUnit;

public class AudioControl extends Actor implements MediaPlayer.OnCompletionListener {

    private MediaPlayer mInitialFitInBoxAudio;
    private MediaPlayer mRepeatingFitInBoxAudio;

    @Override
    public int getTitleResource() {
        return 0;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        logEvent("onCompletion: " + mp);
        // Players are told apart by identity; once a player is released its field is null, so
        // neither branch matches it.
        if (mp == mInitialFitInBoxAudio) {
            releaseInitialAudio();
            startRepeatingAudioLoop();
            Actor.getEventBus().post(WaitForCameraPreviewStill.WAIT_FOR_USER_TO_FIT_INSIDE_BOX);
        } else if (mp == mRepeatingFitInBoxAudio) {
            startRepeatingAudioLoop(); // Repeat audio endlessly
        }
    }

    @Subscribe
    public void onEvent(LandmarkEvent event) {
        logEvent(event);
        switch (event) {
            case START:
                mInitialFitInBoxAudio.start();
                break;
            case USER_FIT_INSIDE_BOX_PLAY_FIRST_VIDEO:
                // This event arrives without a pause, so Actor.onPause has not cancelled the
                // pending repeat; releaseEverything does that itself.
                releaseEverything();
                break;
            default:
                // Ignore all other cases
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseEverything();
    }

    @Override
    public void onResume() {
        super.onResume();
        final int initialBoxAudioId;
        final int repeatingBoxAudioId;

        // Woman selects one pair of clips; any other gender value selects the other pair.
        if (User.current().getGender() == User.Gender.Woman) {
            initialBoxAudioId = 2131886136;
            repeatingBoxAudioId = 2131886134;
        } else {
            initialBoxAudioId = 2131886133;
            repeatingBoxAudioId = 2131886135;
        }

        mInitialFitInBoxAudio = MediaPlayer.create(getActivity(), initialBoxAudioId);
        mRepeatingFitInBoxAudio = MediaPlayer.create(getActivity(), repeatingBoxAudioId);
        mInitialFitInBoxAudio.setOnCompletionListener(this);
        mRepeatingFitInBoxAudio.setOnCompletionListener(this);
    }

    private void releaseEverything() {
        // The pending repeat is cancelled before the players are released, because its run()
        // starts mRepeatingFitInBoxAudio, which is null after release.
        removeCallbacks(playRepeatingAudioRunnable);
        releaseInitialAudio();
        releaseRepeatingAudio();
    }

    private void releaseInitialAudio() {
        if (mInitialFitInBoxAudio != null) {
            mInitialFitInBoxAudio.release();
            mInitialFitInBoxAudio = null;
        }
    }

    private void releaseRepeatingAudio() {
        if (mRepeatingFitInBoxAudio != null) {
            mRepeatingFitInBoxAudio.release();
            mRepeatingFitInBoxAudio = null;
        }
    }

    private void startRepeatingAudioLoop() {
        // 10 second pause after a clip ends before the repeating clip starts again
        postDelayed(playRepeatingAudioRunnable, TimeUnit.SECONDS.toMillis(10));
    }

    private final Runnable playRepeatingAudioRunnable = new Runnable() {
        @Override
        public void run() {
            mRepeatingFitInBoxAudio.start();
        }
    };

}
