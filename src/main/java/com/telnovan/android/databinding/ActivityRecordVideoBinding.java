/*
 * Binds the activity_record_video layout, whose FrameLayout root also serves as the screen field,
 * plus one TextView found by id. inflate() builds the tree and calls bind(), which fails with the
 * resource name if the TextView is missing.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityRecordVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout screen;

  @NonNull
  public final TextView tvDebugStillness;

  private ActivityRecordVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout screen,
      @NonNull TextView tvDebugStillness) {
    this.rootView = rootView;
    this.screen = screen;
    this.tvDebugStillness = tvDebugStillness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoBinding bind(@NonNull View rootView) {
    // The root layout itself is the "screen" view
    FrameLayout screen = (FrameLayout) rootView;

    // Only one child is looked up, so id can only ever hold tv_debug_stillness when the error path
    // runs.
    int id;
    missingId: {
      id = R.id.tv_debug_stillness;
      TextView tvDebugStillness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebugStillness == null) {
        break missingId;
      }

      // rootView and screen are the same object, so getRoot() and screen refer to one view.
      return new ActivityRecordVideoBinding((FrameLayout) rootView, screen, tvDebugStillness);
    }
    // Converts the id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
