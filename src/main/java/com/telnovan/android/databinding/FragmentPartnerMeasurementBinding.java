/*
 * Gives typed access to the views of the fragment_partner_measurement layout: two included
 * measurement containers, an inner ConstraintLayout, three images and a continue text. inflate
 * creates the view tree, optionally adds it to the parent, and passes the root to bind. bind looks
 * up each required id in a fixed order, wrapping the two included containers in their own binding
 * classes. It returns this object only when all seven are found. A missing view ends the lookup
 * with an exception naming it, and getRoot returns the root as a ConstraintLayout.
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
 * Binding for fragment_partner_measurement.
 */
public final class FragmentPartnerMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerMeasurementBinding clContainerMeasurementView;

  @NonNull
  public final ContainerMeasurementWomenBinding clContainerMeasurementWomenView;

  @NonNull
  public final ConstraintLayout clPartnerMeasurement;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvBtnContinue;

  private FragmentPartnerMeasurementBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ContainerMeasurementBinding clContainerMeasurementView,
      @NonNull ContainerMeasurementWomenBinding clContainerMeasurementWomenView,
      @NonNull ConstraintLayout clPartnerMeasurement,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivInfo,
      @NonNull ImageView ivShare,
      @NonNull TextView tvBtnContinue) {
    this.rootView = rootView;
    this.clContainerMeasurementView = clContainerMeasurementView;
    this.clContainerMeasurementWomenView = clContainerMeasurementWomenView;
    this.clPartnerMeasurement = clPartnerMeasurement;
    this.ivAdd = ivAdd;
    this.ivInfo = ivInfo;
    this.ivShare = ivShare;
    this.tvBtnContinue = tvBtnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root so bind can cast it; attachment
    // happens separately.
    View root = inflater.inflate(R.layout.fragment_partner_measurement, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerMeasurementBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break out of this block leaves id at the view that
    // was missing.
    missingId: {
      id = R.id.cl_container_measurement_view;
      View clContainerMeasurementView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerMeasurementView == null) {
        break missingId;
      }
      // The container view is replaced by its binding object, which is what the field exposes.
      ContainerMeasurementBinding binding_clContainerMeasurementView = ContainerMeasurementBinding.bind(clContainerMeasurementView);

      id = R.id.cl_container_measurement_women_view;
      View clContainerMeasurementWomenView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerMeasurementWomenView == null) {
        break missingId;
      }
      ContainerMeasurementWomenBinding binding_clContainerMeasurementWomenView = ContainerMeasurementWomenBinding.bind(clContainerMeasurementWomenView);

      id = R.id.cl_partner_measurement;
      // Unlike the root, this inner ConstraintLayout is a child found by id and is held as a plain
      // view.
      ConstraintLayout clPartnerMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (clPartnerMeasurement == null) {
        break missingId;
      }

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

      id = R.id.tv_btn_continue;
      TextView tvBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnContinue == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new FragmentPartnerMeasurementBinding((ConstraintLayout) rootView,
          binding_clContainerMeasurementView,
          binding_clContainerMeasurementWomenView,
          clPartnerMeasurement,
          ivAdd,
          ivInfo,
          ivShare,
          tvBtnContinue);
    }
    // For example, a layout lacking tv_btn_continue passes the first six lookups and ends here
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
