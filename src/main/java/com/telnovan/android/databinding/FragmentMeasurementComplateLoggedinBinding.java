/*
 * Gives typed access to the views of the fragment_measurement_complate_loggedin layout: an
 * included measurement container, three images and three text buttons. inflate creates the view
 * tree, optionally adds it to the parent, and hands the root to bind. bind finds each required
 * view by id and wraps the included container in its own ContainerMeasurementBinding. It returns
 * the binding only when every view is found; any gap raises an exception naming the missing id.
 * The root is cast to ConstraintLayout, which getRoot returns.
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
 * Binding for fragment_measurement_complate_loggedin.
 */
public final class FragmentMeasurementComplateLoggedinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerMeasurementBinding clContainerMeasurementView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvBtnCheckout;

  @NonNull
  public final TextView tvBtnKeepShopping;

  @NonNull
  public final TextView tvBtnShopWithBodyModel;

  private FragmentMeasurementComplateLoggedinBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ContainerMeasurementBinding clContainerMeasurementView,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivInfo,
      @NonNull ImageView ivShare,
      @NonNull TextView tvBtnCheckout,
      @NonNull TextView tvBtnKeepShopping,
      @NonNull TextView tvBtnShopWithBodyModel) {
    this.rootView = rootView;
    this.clContainerMeasurementView = clContainerMeasurementView;
    this.ivAdd = ivAdd;
    this.ivInfo = ivInfo;
    this.ivShare = ivShare;
    this.tvBtnCheckout = tvBtnCheckout;
    this.tvBtnKeepShopping = tvBtnKeepShopping;
    this.tvBtnShopWithBodyModel = tvBtnShopWithBodyModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementComplateLoggedinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementComplateLoggedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_measurement_complate_loggedin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementComplateLoggedinBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it names the view that was not found.
    missingId: {
      id = R.id.cl_container_measurement_view;
      View clContainerMeasurementView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerMeasurementView == null) {
        break missingId;
      }
      // The included container is wrapped by ContainerMeasurementBinding.bind, and that wrapper,
      // not the raw view, is what the field holds; this runs before iv_add and the later ids are
      // looked up.
      ContainerMeasurementBinding binding_clContainerMeasurementView = ContainerMeasurementBinding.bind(clContainerMeasurementView);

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

      id = R.id.tvBtnCheckout;
      TextView tvBtnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCheckout == null) {
        break missingId;
      }

      id = R.id.tvBtnKeepShopping;
      TextView tvBtnKeepShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnKeepShopping == null) {
        break missingId;
      }

      id = R.id.tv_btn_shop_with_body_model;
      TextView tvBtnShopWithBodyModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShopWithBodyModel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentMeasurementComplateLoggedinBinding((ConstraintLayout) rootView,
          binding_clContainerMeasurementView,
          ivAdd,
          ivInfo,
          ivShare,
          tvBtnCheckout,
          tvBtnKeepShopping,
          tvBtnShopWithBodyModel);
    }
    // getResourceName gives the package, type and entry name of the failed id; for a missing
    // tvBtnCheckout, the message ends with its id/tvBtnCheckout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
