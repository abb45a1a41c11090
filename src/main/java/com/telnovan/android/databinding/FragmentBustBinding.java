/*
 * Binds the fragment_bust layout, with a ConstraintLayout root, to a CardView, an ImageView and
 * four TextViews. inflate inflates without attaching, optionally adds the root to the parent, and
 * passes it to bind. bind looks up the six children in field order and returns the binding only if
 * all are present; otherwise it throws a NullPointerException naming the first missing ID.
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
 * Binding for fragment_bust.
 */
public final class FragmentBustBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBustApex;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvBustValue;

  @NonNull
  public final TextView tvCrossShoulderValue;

  @NonNull
  public final TextView tvNeckCircumferenceValue;

  @NonNull
  public final TextView tvTorsoTaperValue;

  /**
   * Private: only bind creates instances, after checking every child.
   */
  private FragmentBustBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvBustApex,
      @NonNull ImageView ivBtnClose,
      @NonNull TextView tvBustValue,
      @NonNull TextView tvCrossShoulderValue,
      @NonNull TextView tvNeckCircumferenceValue,
      @NonNull TextView tvTorsoTaperValue) {
    this.rootView = rootView;
    this.cvBustApex = cvBustApex;
    this.ivBtnClose = ivBtnClose;
    this.tvBustValue = tvBustValue;
    this.tvCrossShoulderValue = tvCrossShoulderValue;
    this.tvNeckCircumferenceValue = tvNeckCircumferenceValue;
    this.tvTorsoTaperValue = tvTorsoTaperValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBustBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so inflate returns the layout root that bind needs even when attaching.
    View root = inflater.inflate(R.layout.fragment_bust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBustBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message below names the failing one.
    int id;
    missingId: {
      id = R.id.cv_bust_apex;
      CardView cvBustApex = ViewBindings.findChildViewById(rootView, id);
      if (cvBustApex == null) {
        break missingId;
      }

      // The ID iv_btn_close is also used by fragment_hip; the lookup searches only under this
      // root, so the other layout's view is never picked up.
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_bust_value;
      TextView tvBustValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBustValue == null) {
        break missingId;
      }

      id = R.id.tv_cross_shoulder_value;
      TextView tvCrossShoulderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossShoulderValue == null) {
        break missingId;
      }

      id = R.id.tv_neck_circumference_value;
      TextView tvNeckCircumferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNeckCircumferenceValue == null) {
        break missingId;
      }

      id = R.id.tv_torso_taper_value;
      TextView tvTorsoTaperValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTorsoTaperValue == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after all six lookups succeed.
      return new FragmentBustBinding((ConstraintLayout) rootView,
          cvBustApex,
          ivBtnClose,
          tvBustValue,
          tvCrossShoulderValue,
          tvNeckCircumferenceValue,
          tvTorsoTaperValue);
    }
    // Example: a layout lacking tv_torso_taper_value passes the first five lookups, then fails
    // here with a message naming id/tv_torso_taper_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
