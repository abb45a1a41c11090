/*
 * Wraps the session error dialog layout so its views can be used as typed fields without lookups
 * elsewhere. Callers inflate the layout through either inflate overload or hand an already
 * inflated view to bind; every path ends in bind, which finds each required view under the root
 * and either builds the binding or throws. A built binding holds the root and one non-null field
 * for each view, and getRoot returns the root.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSessionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineL;

  @NonNull
  public final Guideline guidelineR;

  @NonNull
  public final TextView tvErrorDetails;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private so bind is the only way in, which means every field of an instance points at a view
   * that was found.
   */
  private DialogSessionErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineL, @NonNull Guideline guidelineR,
      @NonNull TextView tvErrorDetails, @NonNull TextView tvErrorTitle, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline1 = guideline1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineL = guidelineL;
    this.guidelineR = guidelineR;
    this.tvErrorDetails = tvErrorDetails;
    this.tvErrorTitle = tvErrorTitle;
    this.tvOkay = tvOkay;
  }

  /**
   * Returns the root that bind received and cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static DialogSessionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only and attaching is always false here; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_session_error, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rules: rootView must be a ConstraintLayout, or the constructor call throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static DialogSessionErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing id breaks out; with divider present but
    // guideline1 absent, id still holds R.id.guideline1 when the block is left.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guidelineH2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guidelineH3;
      Guideline guidelineH3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH3 == null) {
        break missingId;
      }

      id = R.id.guidelineL;
      Guideline guidelineL = ViewBindings.findChildViewById(rootView, id);
      if (guidelineL == null) {
        break missingId;
      }

      id = R.id.guidelineR;
      Guideline guidelineR = ViewBindings.findChildViewById(rootView, id);
      if (guidelineR == null) {
        break missingId;
      }

      id = R.id.tvErrorDetails;
      TextView tvErrorDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDetails == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      return new DialogSessionErrorBinding((ConstraintLayout) rootView, divider, guideline1,
          guidelineH2, guidelineH3, guidelineL, guidelineR, tvErrorDetails, tvErrorTitle, tvOkay);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
