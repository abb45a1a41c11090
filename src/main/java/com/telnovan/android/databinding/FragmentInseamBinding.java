/*
 * Gives typed access to the views of the fragment_inseam layout: a card, a close image and four
 * value texts. inflate creates the view tree from the layout, adds it to the parent only when
 * asked, and passes its root to bind. bind looks up every required child by resource id in a fixed
 * order and builds the binding only when all are present; otherwise it throws. The root must be a
 * ConstraintLayout, and getRoot returns it for the caller to display.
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
 * Binding for fragment_inseam.
 */
public final class FragmentInseamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvInseam;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvCalfValue;

  @NonNull
  public final TextView tvInseamValue;

  @NonNull
  public final TextView tvKneeValue;

  @NonNull
  public final TextView tvThighValue;

  private FragmentInseamBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cvInseam,
      @NonNull ImageView ivBtnClose,
      @NonNull TextView tvCalfValue,
      @NonNull TextView tvInseamValue,
      @NonNull TextView tvKneeValue,
      @NonNull TextView tvThighValue) {
    this.rootView = rootView;
    this.cvInseam = cvInseam;
    this.ivBtnClose = ivBtnClose;
    this.tvCalfValue = tvCalfValue;
    this.tvInseamValue = tvInseamValue;
    this.tvKneeValue = tvKneeValue;
    this.tvThighValue = tvThighValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInseamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInseamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; attaching here would return the
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_inseam, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInseamBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.cv_inseam;
      CardView cvInseam = ViewBindings.findChildViewById(rootView, id);
      if (cvInseam == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_calf_value;
      TextView tvCalfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalfValue == null) {
        break missingId;
      }

      id = R.id.tv_inseam_value;
      TextView tvInseamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInseamValue == null) {
        break missingId;
      }

      id = R.id.tv_knee_value;
      TextView tvKneeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKneeValue == null) {
        break missingId;
      }

      id = R.id.tv_thigh_value;
      TextView tvThighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThighValue == null) {
        break missingId;
      }

      return new FragmentInseamBinding((ConstraintLayout) rootView,
          cvInseam,
          ivBtnClose,
          tvCalfValue,
          tvInseamValue,
          tvKneeValue,
          tvThighValue);
    }
    // id still holds the lookup that failed; for example, if tv_knee_value is absent after the
    // card, close image, calf and inseam views were found, the message names tv_knee_value's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
