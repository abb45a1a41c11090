package com.telnovan.android.measurement.camera;

import ffmpegsession.CommandSession;

/**
 * Forwards a finished FFmpeg CommandSession to its MP4Recorder, which queues the video upload only
 * when the session's return code is zero.
 */
public final class RecorderCallback implements CommandSession.CompleteCallback {
    public final MP4Recorder recorder;
    public RecorderCallback(MP4Recorder recorder) {
        this.recorder = recorder;
    }
    public final void onResolutionReady(CommandSession executionId) {
        MP4Recorder.notifyResolutionChanged(this.recorder, executionId);
    }
}
