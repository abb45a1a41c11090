/*
 * Binds the fragment_hip layout, with a ConstraintLayout root, to a CardView, an ImageView and
 * five TextViews. inflate inflates without attaching, adds the root to the parent only when asked,
 * then calls bind. bind looks up the seven children in field order and builds the binding only if
 * all are found, otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovan.android.R;

/**
 * Binding for fragment_hip.
 */
public final class FragmentHipBinding implements ViewBinding {
  /**
   * The same view that getRoot returns; not otherwise public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHip;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvCalfValue;

  @NonNull
  public final TextView tvHipValue;

  @NonNull
  public final TextView tvKneeValue;

  @NonNull
  public final TextView tvRiseValue;

  @NonNull
  public final TextView tvThighValue;

  /**
   * Private: instances exist only after bind has located all seven children.
   */
  private FragmentHipBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvHip,
      @NonNull ImageView ivBtnClose,
      @NonNull TextView tvCalfValue,
      @NonNull TextView tvHipValue,
      @NonNull TextView tvKneeValue,
      @NonNull TextView tvRiseValue,
      @NonNull TextView tvThighValue) {
    this.rootView = rootView;
    this.cvHip = cvHip;
    this.ivBtnClose = ivBtnClose;
    this.tvCalfValue = tvCalfValue;
    this.tvHipValue = tvHipValue;
    this.tvKneeValue = tvKneeValue;
    this.tvRiseValue = tvRiseValue;
    this.tvThighValue = tvThighValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; attaching here would return the parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_hip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHipBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so a break can report which ID was absent.
    int id;
    missingId: {
      id = R.id.cv_hip;
      CardView cvHip = ViewBindings.findChildViewById(rootView, id);
      if (cvHip == null) {
        break missingId;
      }

      // Same ID as in fragment_bust; the search covers only this root's descendants, so the two
      // layouts never mix.
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_calf_value;
      TextView tvCalfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalfValue == null) {
        break missingId;
      }

      id = R.id.tv_hip_value;
      TextView tvHipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHipValue == null) {
        break missingId;
      }

      id = R.id.tv_knee_value;
      TextView tvKneeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKneeValue == null) {
        break missingId;
      }

      id = R.id.tv_rise_value;
      TextView tvRiseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseValue == null) {
        break missingId;
      }

      id = R.id.tv_thigh_value;
      TextView tvThighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThighValue == null) {
        break missingId;
      }

      // The cast is deferred until now, so a non-ConstraintLayout root throws ClassCastException
      // only once every child exists.
      return new FragmentHipBinding((ConstraintLayout) rootView,
          cvHip,
          ivBtnClose,
          tvCalfValue,
          tvHipValue,
          tvKneeValue,
          tvRiseValue,
          tvThighValue);
    }
    // Example: with tv_knee_value absent, the calf and hip lookups succeed, rise and thigh are
    // skipped, and the message names id/tv_knee_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every public field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
