/*
 * Gives typed access to the views of the fragment_measurements layout: four included measurement
 * containers, each wrapped in its own binding class, and three images. inflate builds the view
 * tree from the layout, optionally adds it to the parent, and passes the root to bind. bind walks
 * the required ids in a fixed order and binds each included container as soon as its view is
 * found. It builds this object only when all seven are present; otherwise it throws with the
 * missing id's name. getRoot returns the root, which bind casts to ConstraintLayout.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovan.android.R;

/**
 * Binding for fragment_measurements.
 */
public final class FragmentMeasurementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerMeasurementBinding clContainerMeasurementView;

  @NonNull
  public final ContainerMeasurementNotBinding clContainerMeasurementNotView;

  @NonNull
  public final ContainerMeasurementNotWomenBinding clContainerMeasurementNotWomenView;

  @NonNull
  public final ContainerMeasurementWomenBinding clContainerMeasurementWomenView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivShare;

  private FragmentMeasurementsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ContainerMeasurementBinding clContainerMeasurementView,
      @NonNull ContainerMeasurementNotBinding clContainerMeasurementNotView,
      @NonNull ContainerMeasurementNotWomenBinding clContainerMeasurementNotWomenView,
      @NonNull ContainerMeasurementWomenBinding clContainerMeasurementWomenView,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivInfo,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.clContainerMeasurementView = clContainerMeasurementView;
    this.clContainerMeasurementNotView = clContainerMeasurementNotView;
    this.clContainerMeasurementNotWomenView = clContainerMeasurementNotWomenView;
    this.clContainerMeasurementWomenView = clContainerMeasurementWomenView;
    this.ivAdd = ivAdd;
    this.ivInfo = ivInfo;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; with true it would return the
    // parent, which bind cannot read as this layout's root.
    View root = inflater.inflate(R.layout.fragment_measurements, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block, skipping the constructor call; id keeps the
    // value being searched at that moment.
    missingId: {
      id = R.id.cl_container_measurement_view;
      View clContainerMeasurementView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerMeasurementView == null) {
        break missingId;
      }
      // Each included view is passed to its container binding's bind straight away, so the four
      // containers are wrapped in the order listed here, before the image views are checked.
      ContainerMeasurementBinding binding_clContainerMeasurementView = ContainerMeasurementBinding.bind(clContainerMeasurementView);

      id = R.id.cl_container_measurement_not_view;
      View clContainerMeasurementNotView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerMeasurementNotView == null) {
        break missingId;
      }
      ContainerMeasurementNotBinding binding_clContainerMeasurementNotView = ContainerMeasurementNotBinding.bind(clContainerMeasurementNotView);

      id = R.id.cl_container_measurement_not_women_view;
      View clContainerMeasurementNotWomenView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerMeasurementNotWomenView == null) {
        break missingId;
      }
      ContainerMeasurementNotWomenBinding binding_clContainerMeasurementNotWomenView = ContainerMeasurementNotWomenBinding.bind(clContainerMeasurementNotWomenView);

      id = R.id.cl_container_measurement_women_view;
      View clContainerMeasurementWomenView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerMeasurementWomenView == null) {
        break missingId;
      }
      ContainerMeasurementWomenBinding binding_clContainerMeasurementWomenView = ContainerMeasurementWomenBinding.bind(clContainerMeasurementWomenView);

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Reached only when all four containers and three images were found; the root must be a
      // ConstraintLayout for this cast.
      return new FragmentMeasurementsBinding((ConstraintLayout) rootView,
          binding_clContainerMeasurementView,
          binding_clContainerMeasurementNotView,
          binding_clContainerMeasurementNotWomenView,
          binding_clContainerMeasurementWomenView,
          ivAdd,
          ivInfo,
          ivShare);
    }
    // For example, if the first three containers exist but cl_container_measurement_women_view
    // does not, id still holds that view's id and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
