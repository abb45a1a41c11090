/*
 * Connects the fragment_how_shirt_sleeve_size_works layout to code by holding its ConstraintLayout
 * root and fifteen required child views in final fields. Both inflate overloads end in bind: the
 * one-argument form inflates detached, and the three-argument form can attach the new root to a
 * parent. bind looks up every child by id in declaration order. If all are present, it passes them
 * to the private constructor. Otherwise it throws for the first absent id, so a caller never holds
 * a binding with a null view.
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
 * Binding for fragment_how_shirt_sleeve_size_works.
 */
public final class FragmentHowShirtSleeveSizeWorksBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; holding it as a ConstraintLayout lets getRoot return
   * that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the element with id cv_shirt_sleeve must be a CardView or a subclass;
   * any other class fails the implicit cast in bind.
   */
  @NonNull
  public final CardView cvShirtSleeve;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Held only as View; bind accepts any widget class under transparent_layout.
   */
  @NonNull
  public final View transparentLayout;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvArmLengthValue;

  @NonNull
  public final TextView tvBicepValue;

  @NonNull
  public final TextView tvCuffValue;

  @NonNull
  public final TextView tvMeasurementReportDesc;

  @NonNull
  public final TextView tvShirtSleeveValue;

  @NonNull
  public final TextView tvShoulderDropValuse;

  @NonNull
  public final TextView tvYokeValue;

  /**
   * Only bind calls this, and only once every lookup has returned a view; the constructor just
   * copies the sixteen references into fields.
   */
  private FragmentHowShirtSleeveSizeWorksBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvShirtSleeve,
      @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivEdit,
      @NonNull View transparentLayout,
      @NonNull TextView tv3,
      @NonNull TextView tv4,
      @NonNull TextView tv5,
      @NonNull TextView tv6,
      @NonNull TextView tvArmLengthValue,
      @NonNull TextView tvBicepValue,
      @NonNull TextView tvCuffValue,
      @NonNull TextView tvMeasurementReportDesc,
      @NonNull TextView tvShirtSleeveValue,
      @NonNull TextView tvShoulderDropValuse,
      @NonNull TextView tvYokeValue) {
    this.rootView = rootView;
    this.cvShirtSleeve = cvShirtSleeve;
    this.ivBtnClose = ivBtnClose;
    this.ivEdit = ivEdit;
    this.transparentLayout = transparentLayout;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvArmLengthValue = tvArmLengthValue;
    this.tvBicepValue = tvBicepValue;
    this.tvCuffValue = tvCuffValue;
    this.tvMeasurementReportDesc = tvMeasurementReportDesc;
    this.tvShirtSleeveValue = tvShirtSleeveValue;
    this.tvShoulderDropValuse = tvShoulderDropValuse;
    this.tvYokeValue = tvYokeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root view bind was called with; for bindings made by inflate it is the
    // inflated layout root, never the parent.
    return rootView;
  }

  @NonNull
  public static FragmentHowShirtSleeveSizeWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowShirtSleeveSizeWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's root instead of the parent. Passing
    // parent still lets it generate matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_how_shirt_sleeve_size_works, parent, false);
    // attachToParent set to true only works with a non-null parent, because addView is called on
    // it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHowShirtSleeveSizeWorksBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still identifies the id that failed.
    int id;
    // Labeled block used for early exit: a break skips the return and lands on the throw that
    // follows the block.
    missingId: {
      id = R.id.cv_shirt_sleeve;
      // findChildViewById looks below rootView for the id and returns null on no match; the
      // variable's type determines the cast.
      CardView cvShirtSleeve = ViewBindings.findChildViewById(rootView, id);
      if (cvShirtSleeve == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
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

      id = R.id.tv_arm_length_value;
      TextView tvArmLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvArmLengthValue == null) {
        break missingId;
      }

      id = R.id.tv_bicep_value;
      TextView tvBicepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBicepValue == null) {
        break missingId;
      }

      id = R.id.tv_cuff_value;
      TextView tvCuffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCuffValue == null) {
        break missingId;
      }

      id = R.id.tvMeasurementReportDesc;
      TextView tvMeasurementReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_shirt_sleeve_value;
      TextView tvShirtSleeveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShirtSleeveValue == null) {
        break missingId;
      }

      id = R.id.tv_shoulder_drop_valuse;
      TextView tvShoulderDropValuse = ViewBindings.findChildViewById(rootView, id);
      if (tvShoulderDropValuse == null) {
        break missingId;
      }

      id = R.id.tv_yoke_value;
      TextView tvYokeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYokeValue == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree with another root type throws a
      // ClassCastException at this point.
      return new FragmentHowShirtSleeveSizeWorksBinding((ConstraintLayout) rootView,
          cvShirtSleeve,
          ivBtnClose,
          ivEdit,
          transparentLayout,
          tv3,
          tv4,
          tv5,
          tv6,
          tvArmLengthValue,
          tvBicepValue,
          tvCuffValue,
          tvMeasurementReportDesc,
          tvShirtSleeveValue,
          tvShoulderDropValuse,
          tvYokeValue);
    }
    // Example: with tv_cuff_value absent, the ten lookups from cv_shirt_sleeve through
    // tv_bicep_value succeed, id is left at R.id.tv_cuff_value, and this returns a
    // package:type/entry name ending in id/tv_cuff_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
