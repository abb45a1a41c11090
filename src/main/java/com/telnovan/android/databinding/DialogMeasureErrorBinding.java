/*
 * Binds the views of the dialog_measure_error layout to typed final fields: two divider views,
 * five guidelines and four text views. inflate inflates the layout without attaching it, adds the
 * root to the parent when asked, and hands it to bind. bind can also be called on a view inflated
 * elsewhere. bind checks every view in field order and throws at the first one missing, so every
 * field of a returned instance is non-null.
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
 * Holds references only; the dialog's behavior, such as handling clicks on tvOkay or tvTryAgain,
 * is left to the code that uses this binding.
 */
public final class DialogMeasureErrorBinding implements ViewBinding {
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
  public final TextView tvOkay;

  @NonNull
  public final TextView tvRemeasureQ;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogMeasureErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull Guideline guideline1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineL, @NonNull Guideline guidelineR,
      @NonNull TextView tv2, @NonNull TextView tvOkay, @NonNull TextView tvRemeasureQ,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.guideline1 = guideline1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineL = guidelineL;
    this.guidelineR = guidelineR;
    this.tv2 = tv2;
    this.tvOkay = tvOkay;
    this.tvRemeasureQ = tvRemeasureQ;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root and can be
    // passed to bind; parent is passed only so that layout params are generated from it.
    View root = inflater.inflate(R.layout.dialog_measure_error, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids only beneath rootView, so the ids divider, guideline1 and tv_2, which other
   * layouts also use, resolve within this dialog alone.
   */
  @NonNull
  public static DialogMeasureErrorBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its id below.
    int id;
    // Example: if tv_okay is missing, the lookups up to tv_2 succeed, id becomes tv_okay's id, and
    // break skips the return, so the exception names tv_okay.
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

      id = R.id.tv_okay;
      TextView tvOkay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_remeasure_q;
      TextView tvRemeasureQ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemeasureQ == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or bind throws
      // ClassCastException here.
      return new DialogMeasureErrorBinding((ConstraintLayout) rootView, divider, divider2,
          guideline1, guidelineH2, guidelineH3, guidelineL, guidelineR, tv2, tvOkay, tvRemeasureQ,
          tvTryAgain);
    }
    // id holds the last id assigned, which is always the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
