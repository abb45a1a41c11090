/*
 * Binds the fragment_how_waist_size_work layout by keeping its ConstraintLayout root and thirteen
 * required child views in final fields. inflate turns the layout resource into a view tree and
 * calls bind on it. bind also works on a tree that was inflated elsewhere. bind looks up each id
 * in turn and stops with an exception at the first one missing, so a returned binding never has a
 * null field.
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
 * Binding for fragment_how_waist_size_work.
 */
public final class FragmentHowWaistSizeWorkBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is cv_suit_size, which must be a CardView or a subclass of it,
   * or bind throws a ClassCastException.
   */
  @NonNull
  public final CardView cvSuitSize;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as View, so any widget class under transparent_layout passes the lookup.
   */
  @NonNull
  public final View transparentLayout;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvMeasurementReportDesc;

  @NonNull
  public final TextView tvWaistSizeValue;

  @NonNull
  public final TextView tvHipValue;

  @NonNull
  public final TextView tvThighValue;

  @NonNull
  public final TextView tvKneeValue;

  @NonNull
  public final TextView tvCalfValue;

  /**
   * Only bind reaches this, after all thirteen lookups succeeded; the constructor stores the
   * references and does no checks of its own.
   */
  private FragmentHowWaistSizeWorkBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvSuitSize,
      @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivEdit,
      @NonNull View transparentLayout,
      @NonNull TextView tv4,
      @NonNull TextView tv5,
      @NonNull TextView tv6,
      @NonNull TextView tvMeasurementReportDesc,
      @NonNull TextView tvWaistSizeValue,
      @NonNull TextView tvHipValue,
      @NonNull TextView tvThighValue,
      @NonNull TextView tvKneeValue,
      @NonNull TextView tvCalfValue) {
    this.rootView = rootView;
    this.cvSuitSize = cvSuitSize;
    this.ivBtnClose = ivBtnClose;
    this.ivEdit = ivEdit;
    this.transparentLayout = transparentLayout;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvMeasurementReportDesc = tvMeasurementReportDesc;
    this.tvWaistSizeValue = tvWaistSizeValue;
    this.tvHipValue = tvHipValue;
    this.tvThighValue = tvThighValue;
    this.tvKneeValue = tvKneeValue;
    this.tvCalfValue = tvCalfValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; when built by inflate, that is the inflated layout root
    // rather than any parent.
    return rootView;
  }

  @NonNull
  public static FragmentHowWaistSizeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowWaistSizeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root, which bind needs; parent is still
    // passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_how_waist_size_work, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowWaistSizeWorkBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the error can name the missing
    // view.
    int id;
    // A break from anywhere in this block jumps to the throw after it; success returns from
    // within.
    missingId: {
      id = R.id.cv_suit_size;
      // Yields null if no view under rootView carries this id; the local's declared type decides
      // the cast.
      CardView cvSuitSize = ViewBindings.findChildViewById(rootView, id);
      if (cvSuitSize == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.transparent_layout;
      View transparentLayout = ViewBindings.findChildViewById(rootView, id);
      if (transparentLayout == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvMeasurementReportDesc;
      TextView tvMeasurementReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_waist_size_value;
      TextView tvWaistSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_hip_value;
      TextView tvHipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHipValue == null) {
        break missingId;
      }

      id = R.id.tv_thigh_value;
      TextView tvThighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThighValue == null) {
        break missingId;
      }

      id = R.id.tv_knee_value;
      TextView tvKneeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKneeValue == null) {
        break missingId;
      }

      id = R.id.tv_calf_value;
      TextView tvCalfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalfValue == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; any other root class throws a
      // ClassCastException here.
      return new FragmentHowWaistSizeWorkBinding((ConstraintLayout) rootView,
          cvSuitSize,
          ivBtnClose,
          ivEdit,
          transparentLayout,
          tv4,
          tv5,
          tv6,
          tvMeasurementReportDesc,
          tvWaistSizeValue,
          tvHipValue,
          tvThighValue,
          tvKneeValue,
          tvCalfValue);
    }
    // Example: with tv_knee_value absent, the eleven lookups from cv_suit_size through
    // tv_thigh_value succeed, id remains R.id.tv_knee_value, and getResourceName gives a name
    // ending in id/tv_knee_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so no partial binding reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
