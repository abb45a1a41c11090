/*
 * Binds the fragment_how_neck_sizes_works layout: it holds the ConstraintLayout root and twelve
 * required child views as final fields. Callers get an instance only through inflate, which
 * inflates the layout and then calls bind, or through bind on an existing tree. bind resolves the
 * ids one by one and either builds the binding with all of them or throws for the first one it
 * cannot find.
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
 * Binding for fragment_how_neck_sizes_works.
 */
public final class FragmentHowNeckSizesWorksBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot so the caller can install the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CardView in the layout; a view of another class under cv_neck_size makes bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final CardView cvNeckSize;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Plain View type, so any widget class under transparent_layout is accepted.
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
  public final TextView tvNeckSizeValue;

  @NonNull
  public final TextView tvShoulderDropValuse;

  @NonNull
  public final TextView tvSleeveValue;

  @NonNull
  public final TextView tvYokeValue;

  /**
   * Reached only from bind after all twelve lookups succeeded, so every stored reference is
   * non-null.
   */
  private FragmentHowNeckSizesWorksBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvNeckSize,
      @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivEdit,
      @NonNull View transparentLayout,
      @NonNull TextView tv4,
      @NonNull TextView tv5,
      @NonNull TextView tv6,
      @NonNull TextView tvMeasurementReportDesc,
      @NonNull TextView tvNeckSizeValue,
      @NonNull TextView tvShoulderDropValuse,
      @NonNull TextView tvSleeveValue,
      @NonNull TextView tvYokeValue) {
    this.rootView = rootView;
    this.cvNeckSize = cvNeckSize;
    this.ivBtnClose = ivBtnClose;
    this.ivEdit = ivEdit;
    this.transparentLayout = transparentLayout;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvMeasurementReportDesc = tvMeasurementReportDesc;
    this.tvNeckSizeValue = tvNeckSizeValue;
    this.tvShoulderDropValuse = tvShoulderDropValuse;
    this.tvSleeveValue = tvSleeveValue;
    this.tvYokeValue = tvYokeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHowNeckSizesWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowNeckSizesWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the layout root that bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_how_neck_sizes_works, parent, false);
    // This needs a non-null parent: addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowNeckSizesWorksBinding bind(@NonNull View rootView) {
    // Last id tried; it survives the break so the thrown message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw; only a full set of views reaches
    // the return inside it.
    missingId: {
      id = R.id.cv_neck_size;
      // Returns null when no view below rootView has this id, which triggers the break.
      CardView cvNeckSize = ViewBindings.findChildViewById(rootView, id);
      if (cvNeckSize == null) {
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

      id = R.id.tv_neck_size_value;
      TextView tvNeckSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNeckSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_shoulder_drop_valuse;
      TextView tvShoulderDropValuse = ViewBindings.findChildViewById(rootView, id);
      if (tvShoulderDropValuse == null) {
        break missingId;
      }

      id = R.id.tv_sleeve_value;
      TextView tvSleeveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleeveValue == null) {
        break missingId;
      }

      id = R.id.tv_yoke_value;
      TextView tvYokeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYokeValue == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level element is a ConstraintLayout; any other
      // type throws a ClassCastException here.
      return new FragmentHowNeckSizesWorksBinding((ConstraintLayout) rootView,
          cvNeckSize,
          ivBtnClose,
          ivEdit,
          transparentLayout,
          tv4,
          tv5,
          tv6,
          tvMeasurementReportDesc,
          tvNeckSizeValue,
          tvShoulderDropValuse,
          tvSleeveValue,
          tvYokeValue);
    }
    // Example: if tv_sleeve_value is missing, the ten lookups before it succeed and id holds
    // R.id.tv_sleeve_value, so the resource name looked up here ends in id/tv_sleeve_value.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException leaves the caller without a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
