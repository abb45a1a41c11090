/*
 * Holds a flash duration in milliseconds; WaitForCameraPreviewStill supplies 300 or 500.
 */
package com.telnovan.android.measurement.events;

public final class WhiteFlashRequested {
  public final long durationMillis;

  public WhiteFlashRequested(long durationMillis) {
    this.durationMillis = durationMillis;
  }
}
