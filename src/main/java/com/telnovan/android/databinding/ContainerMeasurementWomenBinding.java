/*
 * Binds the container_measurement_women layout, a ConstraintLayout root holding five CardViews, a
 * RecyclerView and six TextViews, to typed fields. inflate inflates without attaching, optionally
 * adds the root to a parent, then calls bind; bind casts the root, looks up the twelve children in
 * field order and returns a binding only if all exist. The root is exposed both through getRoot
 * and as constraintLayout. A missing child ends binding with a NullPointerException naming the
 * first ID not found.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovan.android.R;

/**
 * Binding for container_measurement_women.
 */
public final class ContainerMeasurementWomenBinding implements ViewBinding {
  /**
   * Same object as constraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root cast in bind, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cv4;

  @NonNull
  public final CardView cvSize;

  /**
   * bind attaches no adapter or layout manager; whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvBrandSizes;

  @NonNull
  public final TextView tvBustValue;

  @NonNull
  public final TextView tvHipSizeValue;

  @NonNull
  public final TextView tvInseamValue;

  @NonNull
  public final TextView tvMeasurementReportDate;

  @NonNull
  public final TextView tvMeasurementReportTitle;

  @NonNull
  public final TextView tvWaistValue;

  /**
   * Private constructor, so a binding exists only after bind found all twelve children.
   */
  private ContainerMeasurementWomenBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView cv1,
      @NonNull CardView cv2,
      @NonNull CardView cv3,
      @NonNull CardView cv4,
      @NonNull CardView cvSize,
      @NonNull RecyclerView rvBrandSizes,
      @NonNull TextView tvBustValue,
      @NonNull TextView tvHipSizeValue,
      @NonNull TextView tvInseamValue,
      @NonNull TextView tvMeasurementReportDate,
      @NonNull TextView tvMeasurementReportTitle,
      @NonNull TextView tvWaistValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cvSize = cvSize;
    this.rvBrandSizes = rvBrandSizes;
    this.tvBustValue = tvBustValue;
    this.tvHipSizeValue = tvHipSizeValue;
    this.tvInseamValue = tvInseamValue;
    this.tvMeasurementReportDate = tvMeasurementReportDate;
    this.tvMeasurementReportTitle = tvMeasurementReportTitle;
    this.tvWaistValue = tvWaistValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMeasurementWomenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMeasurementWomenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; when attachToParent is true, the
    // root is added just below.
    View root = inflater.inflate(R.layout.container_measurement_women, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMeasurementWomenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, read after a break to name the missing view.
    int id;
    missingId: {
      // A non-ConstraintLayout root throws ClassCastException here, before any ID is looked up.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      CardView cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv_size;
      CardView cvSize = ViewBindings.findChildViewById(rootView, id);
      if (cvSize == null) {
        break missingId;
      }

      id = R.id.rv_brand_sizes;
      // A view with this ID that is not a RecyclerView fails the implicit cast rather than
      // yielding null.
      RecyclerView rvBrandSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandSizes == null) {
        break missingId;
      }

      id = R.id.tv_bust_value;
      TextView tvBustValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBustValue == null) {
        break missingId;
      }

      id = R.id.tv_hip_size_value;
      TextView tvHipSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHipSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_inseam_value;
      TextView tvInseamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInseamValue == null) {
        break missingId;
      }

      id = R.id.tvMeasurementReportDate;
      TextView tvMeasurementReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementReportDate == null) {
        break missingId;
      }

      id = R.id.tvMeasurementReportTitle;
      TextView tvMeasurementReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementReportTitle == null) {
        break missingId;
      }

      // The layout ID is spelled tvWaistValue, not in the underscored style of tv_bust_value, and
      // the layout must use this exact name.
      id = R.id.tvWaistValue;
      TextView tvWaistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ContainerMeasurementWomenBinding((ConstraintLayout) rootView,
          constraintLayout,
          cv1,
          cv2,
          cv3,
          cv4,
          cvSize,
          rvBrandSizes,
          tvBustValue,
          tvHipSizeValue,
          tvInseamValue,
          tvMeasurementReportDate,
          tvMeasurementReportTitle,
          tvWaistValue);
    }
    // Example: with cv3 missing, id is R.id.cv3 at the break, cv4 and the later views are never
    // looked up, and the message names id/cv3.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding escapes; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
