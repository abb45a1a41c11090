/*
 * Binds the container_measurement layout to typed fields. inflate inflates the layout and hands
 * its root to bind, which looks up each required child by ID and builds the binding only when
 * every lookup succeeds. The root must be a ConstraintLayout, and it is exposed both through
 * getRoot and as the constraintLayout field. A missing child ends binding with a
 * NullPointerException naming the first absent ID, so the layout file and this class must keep the
 * same IDs and view types.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovan.android.R;

/**
 * Binding for container_measurement.
 */
public final class ContainerMeasurementBinding implements ViewBinding {
  /**
   * The inflated or supplied root, and the same object as constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Public final so callers reach views directly without findViewById; each is set once in the
   * constructor and is never null after a successful bind.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDontSettleForTheRack;

  @NonNull
  public final TextView tvInseamValue;

  @NonNull
  public final TextView tvMeasurementReportDate;

  @NonNull
  public final TextView tvMeasurementReportTitle;

  @NonNull
  public final TextView tvNeckSizeValue;

  @NonNull
  public final TextView tvPantWaistValue;

  @NonNull
  public final TextView tvShirtSleeveValue;

  @NonNull
  public final TextView tvSuitSizeValue;

  /**
   * Private: instances come only from bind, which guarantees that every argument was found.
   */
  private ContainerMeasurementBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3,
      @NonNull ImageView ivArrow4,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull TextView tv4,
      @NonNull TextView tvDontSettleForTheRack,
      @NonNull TextView tvInseamValue,
      @NonNull TextView tvMeasurementReportDate,
      @NonNull TextView tvMeasurementReportTitle,
      @NonNull TextView tvNeckSizeValue,
      @NonNull TextView tvPantWaistValue,
      @NonNull TextView tvShirtSleeveValue,
      @NonNull TextView tvSuitSizeValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDontSettleForTheRack = tvDontSettleForTheRack;
    this.tvInseamValue = tvInseamValue;
    this.tvMeasurementReportDate = tvMeasurementReportDate;
    this.tvMeasurementReportTitle = tvMeasurementReportTitle;
    this.tvNeckSizeValue = tvNeckSizeValue;
    this.tvPantWaistValue = tvPantWaistValue;
    this.tvShirtSleeveValue = tvShirtSleeveValue;
    this.tvSuitSizeValue = tvSuitSizeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the binding controls attachment; parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.container_measurement, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same attached result as inflating with true, but the
      // inflater then returns the layout root rather than the parent, and bind needs that root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMeasurementBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that, after a break, the error below names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the exception code after it, skipping the
    // return.
    missingId: {
      // Throws ClassCastException before any lookup when the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      // findChildViewById returns null when no view under rootView has this ID; a view of another
      // type fails the implicit cast instead.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_4;
      ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first is reported.
      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tv_dont_settle_for_the_rack;
      TextView tvDontSettleForTheRack = ViewBindings.findChildViewById(rootView, id);
      if (tvDontSettleForTheRack == null) {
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

      id = R.id.tv_neck_size_value;
      TextView tvNeckSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNeckSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_pant_waist_value;
      TextView tvPantWaistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPantWaistValue == null) {
        break missingId;
      }

      id = R.id.tv_shirt_sleeve_value;
      TextView tvShirtSleeveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShirtSleeveValue == null) {
        break missingId;
      }

      id = R.id.tv_suit_size_value;
      TextView tvSuitSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitSizeValue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is passed twice, once as
      // rootView and once as constraintLayout.
      return new ContainerMeasurementBinding((ConstraintLayout) rootView,
          constraintLayout,
          ivArrow,
          ivArrow1,
          ivArrow2,
          ivArrow3,
          ivArrow4,
          tv2,
          tv3,
          tv4,
          tvDontSettleForTheRack,
          tvInseamValue,
          tvMeasurementReportDate,
          tvMeasurementReportTitle,
          tvNeckSizeValue,
          tvPantWaistValue,
          tvShirtSleeveValue,
          tvSuitSizeValue);
    }
    // Example: if iv_arrow_2 is absent, id still holds R.id.iv_arrow_2 at the break,
    // getResourceName gives a name of the form package:id/iv_arrow_2, and the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops here, and no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
