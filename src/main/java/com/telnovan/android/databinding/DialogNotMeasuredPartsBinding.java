/*
 * Binds the views of the dialog_not_measured_parts layout to typed final fields: one divider, five
 * guidelines and two text views. inflate inflates the layout without attaching it, adds the root
 * to the parent when asked, and passes it to bind, which can also be called on an existing view.
 * bind stops at the first missing view and throws with its resource name, so a returned instance
 * has every field set.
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

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Holds only view references; any click handling on tvOk belongs to the code that uses this
 * binding.
 */
public final class DialogNotMeasuredPartsBinding implements ViewBinding {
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
  public final TextView tv2;

  @NonNull
  public final TextView tvOk;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private DialogNotMeasuredPartsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline1, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineH3,
      @NonNull Guideline guidelineL, @NonNull Guideline guidelineR, @NonNull TextView tv2,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline1 = guideline1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineL = guidelineL;
    this.guidelineR = guidelineR;
    this.tv2 = tv2;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotMeasuredPartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater ignores the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotMeasuredPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, which bind needs;
    // the manual addView below does the attaching instead.
    View root = inflater.inflate(R.layout.dialog_not_measured_parts, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, so ids shared with other dialogs, such as divider and tv_2,
   * match only this layout's views.
   */
  @NonNull
  public static DialogNotMeasuredPartsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its id below.
    int id;
    // Example: if guidelineL is absent, the five earlier lookups pass, id becomes guidelineL's id,
    // break skips the return, and tv_2 and tv_ok are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guidelineH2;
      Guideline guidelineH2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guidelineH3;
      Guideline guidelineH3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineH3 == null) {
        break missingId;
      }

      id = R.id.guidelineL;
      Guideline guidelineL = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineL == null) {
        break missingId;
      }

      id = R.id.guidelineR;
      Guideline guidelineR = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineR == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new DialogNotMeasuredPartsBinding((ConstraintLayout) rootView, divider, guideline1,
          guidelineH2, guidelineH3, guidelineL, guidelineR, tv2, tvOk);
    }
    // id is assigned before each search, so it names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
