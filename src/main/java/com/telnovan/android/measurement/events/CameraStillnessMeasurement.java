/*
 * Immutable pair of float statistics, a mean and a median, set once at construction.
 */
package com.telnovan.android.measurement.events;

public final class CameraStillnessMeasurement {
  public final float mean;
  public final float median;

  public CameraStillnessMeasurement(float mean, float median) {
    this.mean = mean;
    this.median = median;
  }
}
