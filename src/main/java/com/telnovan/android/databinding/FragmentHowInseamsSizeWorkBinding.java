/*
 * Wraps the fragment_how_inseams_size_work layout and keeps typed references to fourteen of its
 * child views beside the ConstraintLayout root. inflate builds the view tree from the layout
 * resource and passes it to bind. bind can also be called directly on a tree that was inflated
 * elsewhere. bind looks up each child by id in a fixed order. It either returns a binding with
 * every field filled or throws on the first id it cannot find, so no field of a returned binding
 * is null.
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
 * Binding for fragment_how_inseams_size_work.
 */
public final class FragmentHowInseamsSizeWorkBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout
   * rather than as plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a CardView, so the view carrying cv_inseams_size must be a CardView or a subclass
   * of it; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView cvInseamsSize;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as plain View, so any widget carrying transparent_layout satisfies the lookup, and only
   * View methods are reachable through this field.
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
  public final TextView tvCalfValue;

  @NonNull
  public final TextView tvHipValue;

  @NonNull
  public final TextView tvInseamSizeValue;

  @NonNull
  public final TextView tvMeasurementReportDesc;

  @NonNull
  public final TextView tvOutseamValue;

  @NonNull
  public final TextView tvThighValue;

  @NonNull
  public final TextView tvTotalRiseValue;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor itself does no checks and only stores the references.
   */
  private FragmentHowInseamsSizeWorkBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvInseamsSize,
      @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivEdit,
      @NonNull View transparentLayout,
      @NonNull TextView tv4,
      @NonNull TextView tv5,
      @NonNull TextView tv6,
      @NonNull TextView tvCalfValue,
      @NonNull TextView tvHipValue,
      @NonNull TextView tvInseamSizeValue,
      @NonNull TextView tvMeasurementReportDesc,
      @NonNull TextView tvOutseamValue,
      @NonNull TextView tvThighValue,
      @NonNull TextView tvTotalRiseValue) {
    this.rootView = rootView;
    this.cvInseamsSize = cvInseamsSize;
    this.ivBtnClose = ivBtnClose;
    this.ivEdit = ivEdit;
    this.transparentLayout = transparentLayout;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvCalfValue = tvCalfValue;
    this.tvHipValue = tvHipValue;
    this.tvInseamSizeValue = tvInseamSizeValue;
    this.tvMeasurementReportDesc = tvMeasurementReportDesc;
    this.tvOutseamValue = tvOutseamValue;
    this.tvThighValue = tvThighValue;
    this.tvTotalRiseValue = tvTotalRiseValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was handed to bind; after inflate this is the newly inflated
    // layout root, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentHowInseamsSizeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowInseamsSizeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root; with true it would
    // return the parent, and bind would then search and cast the wrong view. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_how_inseams_size_work, parent, false);
    // Attaching is done by hand here; attachToParent set to true needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowInseamsSizeWorkBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with this value still set, so the
    // error below names the missing view.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks to the throw after the
    // block, and full success returns from inside it.
    missingId: {
      id = R.id.cv_inseams_size;
      // findChildViewById searches below rootView for the id and yields null when nothing matches;
      // the declared type of the local variable fixes the cast.
      CardView cvInseamsSize = ViewBindings.findChildViewById(rootView, id);
      if (cvInseamsSize == null) {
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

      id = R.id.tv_inseam_size_value;
      TextView tvInseamSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInseamSizeValue == null) {
        break missingId;
      }

      id = R.id.tvMeasurementReportDesc;
      TextView tvMeasurementReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_outseam_value;
      TextView tvOutseamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutseamValue == null) {
        break missingId;
      }

      id = R.id.tv_thigh_value;
      TextView tvThighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThighValue == null) {
        break missingId;
      }

      id = R.id.tv_total_rise_value;
      TextView tvTotalRiseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRiseValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when
      // every child view was found.
      return new FragmentHowInseamsSizeWorkBinding((ConstraintLayout) rootView,
          cvInseamsSize,
          ivBtnClose,
          ivEdit,
          transparentLayout,
          tv4,
          tv5,
          tv6,
          tvCalfValue,
          tvHipValue,
          tvInseamSizeValue,
          tvMeasurementReportDesc,
          tvOutseamValue,
          tvThighValue,
          tvTotalRiseValue);
    }
    // Reached only through a break. If tv_hip_value is absent, the eight lookups before it
    // succeed, id still equals R.id.tv_hip_value, and getResourceName returns a package:type/entry
    // name ending in id/tv_hip_value.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
