/*
 * Binds the views of the dialog_re_measure layout to typed final fields: two divider views, five
 * guidelines and four text views. inflate inflates the layout without attaching it, adds the root
 * to the parent when asked, and passes it to bind. bind can also be called on a view inflated
 * elsewhere. bind looks up the views in field order and throws with the resource name of the first
 * one missing, so a returned instance has no null fields.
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
 * Holds view references only; the behavior of tvCancel and tvRemeasure is set by the code that
 * uses this binding.
 */
public final class DialogReMeasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemeasure;

  @NonNull
  public final TextView tvRemeasureQ;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogReMeasureBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull Guideline guideline1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineL, @NonNull Guideline guidelineR,
      @NonNull TextView tv2, @NonNull TextView tvCancel, @NonNull TextView tvRemeasure,
      @NonNull TextView tvRemeasureQ) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.guideline1 = guideline1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineL = guidelineL;
    this.guidelineR = guidelineR;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvRemeasure = tvRemeasure;
    this.tvRemeasureQ = tvRemeasureQ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; bind
    // depends on that, since it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_re_measure, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids only beneath rootView, so ids such as divider, guideline1 and tv_remeasure_q,
   * which the measure-error dialog also uses, resolve to this layout's views.
   */
  @NonNull
  public static DialogReMeasureBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its id below.
    int id;
    // Example: if tv_remeasure is missing, the lookups through tvCancel succeed, id becomes
    // tv_remeasure's id, and break skips the return, so the message names it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      // This id is a literal rather than an R.id field; it is searched and null-checked like the
      // others.
      id = 2131363439;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remeasure;
      TextView tvRemeasure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemeasure == null) {
        break missingId;
      }

      id = R.id.tv_remeasure_q;
      TextView tvRemeasureQ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemeasureQ == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new DialogReMeasureBinding((ConstraintLayout) rootView, divider, divider2, guideline1,
          guidelineH2, guidelineH3, guidelineL, guidelineR, tv2, tvCancel, tvRemeasure,
          tvRemeasureQ);
    }
    // id still holds the id of the failed lookup, because every step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
