/*
 * Binds the fragment_measurement_complate_laststep layout to typed fields for its six guidelines
 * and two text views. The inflate overloads inflate the layout with attachToRoot false, optionally
 * add it to the parent, and pass the root to bind. bind searches for each id in turn and throws a
 * NullPointerException naming the first one it cannot find. Every view here is checked, so a
 * successful bind leaves no field null.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentMeasurementComplateLaststepBinding implements ViewBinding {
  /**
   * Root view, cast from the view given to bind; a root that is not a ConstraintLayout fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH2;

  @NonNull
  public final Guideline glH3;

  @NonNull
  public final Guideline glH4;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final TextView tvBtnGetReMeasured;

  @NonNull
  public final TextView tvBtnGoReview;

  private FragmentMeasurementComplateLaststepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH1, @NonNull Guideline glH2, @NonNull Guideline glH3,
      @NonNull Guideline glH4, @NonNull Guideline glV1, @NonNull Guideline glV2,
      @NonNull TextView tvBtnGetReMeasured, @NonNull TextView tvBtnGoReview) {
    this.rootView = rootView;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glH3 = glH3;
    this.glH4 = glH4;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.tvBtnGetReMeasured = tvBtnGetReMeasured;
    this.tvBtnGoReview = tvBtnGoReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementComplateLaststepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementComplateLaststepBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root itself; the parent only
    // supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_measurement_complate_laststep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementComplateLaststepBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. Example: with
    // tv_btn_go_review absent, the seven earlier checks pass and the message names
    // tv_btn_go_review.
    missingId: {
      id = R.id.gl_h1;
      Guideline glH1 = ViewBindings.findChildViewById(rootView, R.id.gl_h1);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.gl_h2;
      Guideline glH2 = ViewBindings.findChildViewById(rootView, R.id.gl_h2);
      if (glH2 == null) {
        break missingId;
      }

      id = R.id.gl_h3;
      Guideline glH3 = ViewBindings.findChildViewById(rootView, R.id.gl_h3);
      if (glH3 == null) {
        break missingId;
      }

      id = R.id.gl_h4;
      Guideline glH4 = ViewBindings.findChildViewById(rootView, R.id.gl_h4);
      if (glH4 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = ViewBindings.findChildViewById(rootView, R.id.gl_v1);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.gl_v2;
      Guideline glV2 = ViewBindings.findChildViewById(rootView, R.id.gl_v2);
      if (glV2 == null) {
        break missingId;
      }

      id = R.id.tv_btn_get_re_measured;
      TextView tvBtnGetReMeasured = ViewBindings.findChildViewById(rootView, R.id.tv_btn_get_re_measured);
      if (tvBtnGetReMeasured == null) {
        break missingId;
      }

      id = R.id.tv_btn_go_review;
      TextView tvBtnGoReview = ViewBindings.findChildViewById(rootView, R.id.tv_btn_go_review);
      if (tvBtnGoReview == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new FragmentMeasurementComplateLaststepBinding((ConstraintLayout) rootView, glH1, glH2,
          glH3, glH4, glV1, glV2, tvBtnGetReMeasured, tvBtnGoReview);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
