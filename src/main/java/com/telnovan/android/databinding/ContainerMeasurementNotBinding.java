/*
 * Binds the container_measurement_not layout, whose root must be a ConstraintLayout, to four
 * TextView fields. Inflation always goes through bind, which looks each ID up in turn and either
 * returns a complete binding or throws a NullPointerException naming the first missing ID.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovan.android.R;

/**
 * Binding for container_measurement_not.
 */
public final class ContainerMeasurementNotBinding implements ViewBinding {
  /**
   * Not exposed as a public field; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnGetMeasured;

  @NonNull
  public final TextView tvBtnKeepShopping;

  @NonNull
  public final TextView tvMeasurementReportDate;

  @NonNull
  public final TextView tvMeasurementReportTitle;

  private ContainerMeasurementNotBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnGetMeasured,
      @NonNull TextView tvBtnKeepShopping,
      @NonNull TextView tvMeasurementReportDate,
      @NonNull TextView tvMeasurementReportTitle) {
    this.rootView = rootView;
    this.tvBtnGetMeasured = tvBtnGetMeasured;
    this.tvBtnKeepShopping = tvBtnKeepShopping;
    this.tvMeasurementReportDate = tvMeasurementReportDate;
    this.tvMeasurementReportTitle = tvMeasurementReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMeasurementNotBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMeasurementNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_measurement_not, parent, false);
    // Attaching separately keeps inflate returning the layout's own root, which bind needs,
    // instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMeasurementNotBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the error below can name it.
    int id;
    // Each failed lookup breaks out of this block, skipping the return.
    missingId: {
      id = R.id.tvBtnGetMeasured;
      TextView tvBtnGetMeasured = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGetMeasured == null) {
        break missingId;
      }

      id = R.id.tvBtnKeepShopping;
      TextView tvBtnKeepShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnKeepShopping == null) {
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

      // The root is cast only here, after all lookups, so a non-ConstraintLayout root with all IDs
      // present throws ClassCastException.
      return new ContainerMeasurementNotBinding((ConstraintLayout) rootView,
          tvBtnGetMeasured,
          tvBtnKeepShopping,
          tvMeasurementReportDate,
          tvMeasurementReportTitle);
    }
    // Example: without tvBtnKeepShopping, binding stops before the date and title lookups and the
    // message ends in id/tvBtnKeepShopping.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
