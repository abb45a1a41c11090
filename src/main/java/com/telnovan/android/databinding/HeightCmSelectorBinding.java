/*
 * Binds the views of the height_cm_selector layout, a ConstraintLayout holding guidelines, a
 * CardView, a NumberPicker, text views and plain views, to typed final fields. inflate builds the
 * tree, optionally adds it to a parent by hand, then passes the root to bind. bind resolves each
 * id in a fixed order and returns an instance only when every required view exists. It throws a
 * NullPointerException naming the first missing id otherwise. glV1 and glV2 are the two
 * exceptions: they are looked up but never required, so they may be null.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HeightCmSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot. Filled from the cast in bind, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnSaveSize;

  public final Guideline glV1;

  public final Guideline glV2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineh1;

  @NonNull
  public final Guideline guidelineh10;

  @NonNull
  public final Guideline guidelineh2;

  @NonNull
  public final Guideline guidelineh3;

  @NonNull
  public final Guideline guidelineh4;

  @NonNull
  public final Guideline guidelineh5;

  @NonNull
  public final Guideline guidelineh6;

  @NonNull
  public final Guideline guidelineh7;

  @NonNull
  public final Guideline guidelineh8;

  @NonNull
  public final Guideline guidelineh9;

  @NonNull
  public final CardView ll1;

  @NonNull
  public final View selectedBackground;

  /**
   * This NumberPicker comes from the com.shawnlin.numberpicker library, not android.widget, so the
   * layout must declare that class for bind's typed lookup to match.
   */
  @NonNull
  public final NumberPicker sizePicker;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  /**
   * Private. Reached only from bind, once every required argument has been checked non-null; it
   * copies references and does nothing else.
   */
  private HeightCmSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnSaveSize, Guideline glV1, Guideline glV2,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineh1,
      @NonNull Guideline guidelineh10, @NonNull Guideline guidelineh2,
      @NonNull Guideline guidelineh3, @NonNull Guideline guidelineh4, @NonNull Guideline guidelineh5,
      @NonNull Guideline guidelineh6, @NonNull Guideline guidelineh7, @NonNull Guideline guidelineh8,
      @NonNull Guideline guidelineh9, @NonNull CardView ll1, @NonNull View selectedBackground,
      @NonNull NumberPicker sizePicker, @NonNull TextView textView3, @NonNull View topLine,
      @NonNull TextView tvCancel, @NonNull View view0, @NonNull View view1, @NonNull View view3) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnSaveSize = btnSaveSize;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineh1 = guidelineh1;
    this.guidelineh10 = guidelineh10;
    this.guidelineh2 = guidelineh2;
    this.guidelineh3 = guidelineh3;
    this.guidelineh4 = guidelineh4;
    this.guidelineh5 = guidelineh5;
    this.guidelineh6 = guidelineh6;
    this.guidelineh7 = guidelineh7;
    this.guidelineh8 = guidelineh8;
    this.guidelineh9 = guidelineh9;
    this.ll1 = ll1;
    this.selectedBackground = selectedBackground;
    this.sizePicker = sizePicker;
    this.textView3 = textView3;
    this.topLine = topLine;
    this.tvCancel = tvCancel;
    this.view0 = view0;
    this.view1 = view1;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightCmSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightCmSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root itself,
    // with parent used only for layout params.
    View root = inflater.inflate(R.layout.height_cm_selector, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightCmSelectorBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id; glV1 and glV2 may be null.
    int id;
    // id is reassigned before each required lookup, so when a break leaves the block, id holds
    // exactly the view that failed.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_save_size;
      TextView btnSaveSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSize == null) {
        break missingId;
      }

      // Unlike the other lookups, these two pass integer literals instead of R.id constants and
      // skip the null check. glV1 and glV2 are therefore whatever findChildViewById returns, and
      // id still holds the btn_save_size value across them.
      Guideline glV1 = ViewBindings.findChildViewById(rootView, 2131362531);
      Guideline glV2 = ViewBindings.findChildViewById(rootView, 2131362532);

      id = R.id.guideline_v1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      // Order follows the field list, not numeric suffix order, so guidelineh10 is checked before
      // guidelineh2; with both absent, the message names guidelineh10.
      id = R.id.guidelineh1;
      Guideline guidelineh1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh1 == null) {
        break missingId;
      }

      id = R.id.guidelineh10;
      Guideline guidelineh10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh10 == null) {
        break missingId;
      }

      id = R.id.guidelineh2;
      Guideline guidelineh2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh2 == null) {
        break missingId;
      }

      id = R.id.guidelineh3;
      Guideline guidelineh3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh3 == null) {
        break missingId;
      }

      id = R.id.guidelineh4;
      Guideline guidelineh4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh4 == null) {
        break missingId;
      }

      id = R.id.guidelineh5;
      Guideline guidelineh5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh5 == null) {
        break missingId;
      }

      id = R.id.guidelineh6;
      Guideline guidelineh6 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh6 == null) {
        break missingId;
      }

      id = R.id.guidelineh7;
      Guideline guidelineh7 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh7 == null) {
        break missingId;
      }

      id = R.id.guidelineh8;
      Guideline guidelineh8 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh8 == null) {
        break missingId;
      }

      id = R.id.guidelineh9;
      Guideline guidelineh9 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh9 == null) {
        break missingId;
      }

      id = R.id.ll1;
      CardView ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.selected_background;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.size_picker;
      NumberPicker sizePicker = ViewBindings.findChildViewById(rootView, id);
      if (sizePicker == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise a ClassCastException is thrown
      // after all lookups have succeeded.
      return new HeightCmSelectorBinding((ConstraintLayout) rootView, bottomLine, btnSaveSize,
          glV1, glV2, guidelineV1, guidelineV2, guidelineh1, guidelineh10, guidelineh2, guidelineh3,
          guidelineh4, guidelineh5, guidelineh6, guidelineh7, guidelineh8, guidelineh9, ll1,
          selectedBackground, sizePicker, textView3, topLine, tvCancel, view0, view1, view3);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
