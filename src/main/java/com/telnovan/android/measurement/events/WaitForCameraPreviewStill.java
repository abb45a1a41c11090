/*
 * Each constant pairs a wait time in milliseconds, a score threshold, and an ordered array of
 * events to emit next: a WhiteFlashRequested, then a LandmarkEvent. For example,
 * WAIT_FOR_USER_TO_FIT_INSIDE_BOX waits 350 ms with threshold 150 and then requests a 300 ms
 * flash.
 */
package com.telnovan.android.measurement.events;

@SuppressWarnings("PMD.MutableStaticState")
public enum WaitForCameraPreviewStill {
  WAIT_FOR_USER_TO_FIT_INSIDE_BOX(350, 150, new WhiteFlashRequested(300),
          LandmarkEvent.USER_FIT_INSIDE_BOX_PLAY_FIRST_VIDEO),
  WAIT_FOR_USER_TO_FINISH_SPINNING(1000, 150, new WhiteFlashRequested(500),
          LandmarkEvent.USER_FINISHED_SPINNING_PLAY_SECOND_VIDEO);

  public final long waitMillis;
  public final int scoreThreshold;
  /**
   * Holds mixed event types, so it is typed as Object.
   */
  public final Object[] nextEvents;

  WaitForCameraPreviewStill(long waitMillis, int scoreThreshold, Object... nextEvents) {
    this.waitMillis = waitMillis;
    this.scoreThreshold = scoreThreshold;
    this.nextEvents = nextEvents;
  }
}
