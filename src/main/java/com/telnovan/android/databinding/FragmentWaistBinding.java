/*
 * Gives typed access to the views of the fragment_waist layout: a card, a close image and four
 * value texts. inflate creates the view tree, optionally adds it to the parent, and passes the
 * root to bind. bind looks up each required child by id in order and constructs the binding only
 * when all six are found; otherwise it throws with the name of the first missing id. getRoot
 * returns the root, which bind casts to ConstraintLayout.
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
 * Binding for fragment_waist.
 */
public final class FragmentWaistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvWaist;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvHighHipCircumferenceValue;

  @NonNull
  public final TextView tvRiseValue;

  @NonNull
  public final TextView tvTorsoTaperValue;

  @NonNull
  public final TextView tvWaistValue;

  private FragmentWaistBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvWaist,
      @NonNull ImageView ivBtnClose,
      @NonNull TextView tvHighHipCircumferenceValue,
      @NonNull TextView tvRiseValue,
      @NonNull TextView tvTorsoTaperValue,
      @NonNull TextView tvWaistValue) {
    this.rootView = rootView;
    this.cvWaist = cvWaist;
    this.ivBtnClose = ivBtnClose;
    this.tvHighHipCircumferenceValue = tvHighHipCircumferenceValue;
    this.tvRiseValue = tvRiseValue;
    this.tvTorsoTaperValue = tvTorsoTaperValue;
    this.tvWaistValue = tvWaistValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; bind would fail on
    // the parent.
    View root = inflater.inflate(R.layout.fragment_waist, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaistBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw after this block, with id still set to that lookup.
    missingId: {
      id = R.id.cv_waist;
      CardView cvWaist = ViewBindings.findChildViewById(rootView, id);
      if (cvWaist == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_high_hip_circumference_value;
      TextView tvHighHipCircumferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHipCircumferenceValue == null) {
        break missingId;
      }

      id = R.id.tv_rise_value;
      TextView tvRiseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseValue == null) {
        break missingId;
      }

      id = R.id.tv_torso_taper_value;
      TextView tvTorsoTaperValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTorsoTaperValue == null) {
        break missingId;
      }

      id = R.id.tvWaistValue;
      TextView tvWaistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistValue == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast needs a ConstraintLayout root.
      return new FragmentWaistBinding((ConstraintLayout) rootView,
          cvWaist,
          ivBtnClose,
          tvHighHipCircumferenceValue,
          tvRiseValue,
          tvTorsoTaperValue,
          tvWaistValue);
    }
    // For example, with cv_waist and iv_btn_close present but tv_high_hip_circumference_value
    // absent, the message names that third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
