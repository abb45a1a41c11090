/*
 * UpdateShirtConfigWorker posts UNRECOVERABLE_ERROR when no config is returned, and INTERNAL_ERROR
 * when an exception is caught.
 */
package com.telnovan.android.measurement.events;

public enum ShirtConfigFailedToUpdate {
  UNRECOVERABLE_ERROR,
  INTERNAL_ERROR
}
