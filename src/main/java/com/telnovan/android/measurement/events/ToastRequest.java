/*
 * Pairs a message with a display length. Because the constructor is private, instances come only
 * from createLong or createShort. make maps the length to the matching Toast duration constant and
 * returns an unshown Toast, so the caller must show it.
 */
package com.telnovan.android.measurement.events;

import android.content.Context;
import android.widget.Toast;

public final class ToastRequest {
  private final String message;
  private final Length length;

  public enum Length {LONG, SHORT}

  private ToastRequest(String message, Length length) {
    this.message = message;
    this.length = length;
  }

  public static ToastRequest createLong(String message) {
    return new ToastRequest(message, Length.LONG);
  }

  public static ToastRequest createShort(String message) {
    return new ToastRequest(message, Length.SHORT);
  }

  public String getMessage() {
    return message;
  }

  public Toast make(Context context) {
    switch (length) {
      case SHORT: {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
      }
      case LONG: {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
      }
      // The two current Length constants never reach this branch. A new Length value added without
      // its own case would throw here.
      default: {
        throw new IllegalStateException("Invalid Toast.Length: " + length);
      }
    }
  }
}
