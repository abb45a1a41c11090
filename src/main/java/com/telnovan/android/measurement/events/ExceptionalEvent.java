/*
 * Three constants with no fields; each value is fully identified by its name.
 */
package com.telnovan.android.measurement.events;

@SuppressWarnings("PMD.ShortMethodName")
public enum ExceptionalEvent {
  FIRST_VIDEO_FINISHED_PLAYING,
  SHOW_SKIP_BUTTON_IF_USER_HAS_NOT_FIT_INSIDE_BOX,
  SKIP_BUTTON_PRESSED
}
