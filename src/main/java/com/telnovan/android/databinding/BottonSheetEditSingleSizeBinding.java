/*
 * Binds the views of the botton_sheet_edit_single_size layout to typed final fields, so callers
 * reach each view without their own lookups. Callers get an instance from inflate, which inflates
 * the layout without attaching it, adds it to the parent when asked and passes the root to bind.
 * Callers can also call bind directly on a view already inflated from this layout. bind looks up
 * each child id in a fixed order and throws at the first required view it cannot find, naming that
 * id. glV1 and glV2 are the only fields that may be null, and no field changes after construction.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field holds a view found beneath the root by bind; the class only holds these
 * references and returns the root.
 */
public final class BottonSheetEditSingleSizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnRevert;

  @NonNull
  public final TextView btnSaveSize;

  /**
   * May be null because bind keeps the result of the gl_v1 lookup without the null check it
   * applies to the other views, so callers must test it before use.
   */
  @Nullable
  public final Guideline glV1;

  /**
   * Nullable for the same reason as glV1: bind stores the gl_v2 lookup result unchecked.
   */
  @Nullable
  public final Guideline glV2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineh1;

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
  public final CardView ll1;

  @NonNull
  public final View selectedBackground;

  /**
   * Typed as the NumberPicker class from the com.shawnlin library, so the view with id size_picker
   * must be that class or the cast in bind fails.
   */
  @NonNull
  public final NumberPicker sizePicker;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private so that instances come only from bind, after it has checked every required view; the
   * constructor only stores the references.
   */
  private BottonSheetEditSingleSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnRevert, @NonNull TextView btnSaveSize,
      @Nullable Guideline glV1, @Nullable Guideline glV2, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineV2, @NonNull Guideline guidelineh1,
      @NonNull Guideline guidelineh2, @NonNull Guideline guidelineh3,
      @NonNull Guideline guidelineh4, @NonNull Guideline guidelineh5,
      @NonNull Guideline guidelineh6, @NonNull Guideline guidelineh7,
      @NonNull Guideline guidelineh8, @NonNull CardView ll1, @NonNull View selectedBackground,
      @NonNull NumberPicker sizePicker, @NonNull TextView textView3, @NonNull View topLine,
      @NonNull View topView, @NonNull TextView tvCancel, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnRevert = btnRevert;
    this.btnSaveSize = btnSaveSize;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineh1 = guidelineh1;
    this.guidelineh2 = guidelineh2;
    this.guidelineh3 = guidelineh3;
    this.guidelineh4 = guidelineh4;
    this.guidelineh5 = guidelineh5;
    this.guidelineh6 = guidelineh6;
    this.guidelineh7 = guidelineh7;
    this.guidelineh8 = guidelineh8;
    this.ll1 = ll1;
    this.selectedBackground = selectedBackground;
    this.sizePicker = sizePicker;
    this.textView3 = textView3;
    this.topLine = topLine;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * getRoot is the override ViewBinding requires. It returns the layout's top view, cast
   * to ConstraintLayout in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's XML layout params are not resolved against any
   * parent.
   */
  @NonNull
  public static BottonSheetEditSingleSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottonSheetEditSingleSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so root stays the
    // layout's own top view; with true the inflater would return the parent, which bind could not
    // use as the root.
    View root = inflater.inflate(R.layout.botton_sheet_edit_single_size, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout; the lookups search only beneath rootView, so
   * other layouts that use the same id names cannot interfere.
   */
  @NonNull
  public static BottonSheetEditSingleSizeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its id below.
    int id;
    // Example: if btn_revert is absent, bottom_line is found, id is set to btn_revert's id, the
    // lookup returns null and break skips the return, so the message names btn_revert and later
    // views are never looked up.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_revert;
      // The cast throws ClassCastException if a view with this id exists but is not a TextView;
      // that is a different failure from the missing-view path.
      TextView btnRevert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRevert == null) {
        break missingId;
      }

      id = R.id.btn_save_size;
      TextView btnSaveSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSize == null) {
        break missingId;
      }

      // No null check here, so a missing gl_v1 or gl_v2 never stops binding.
      id = R.id.gl_v1;
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v2;
      Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_v1;
      Guideline guidelineV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guidelineh1;
      Guideline guidelineh1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh1 == null) {
        break missingId;
      }

      id = R.id.guidelineh2;
      Guideline guidelineh2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh2 == null) {
        break missingId;
      }

      id = R.id.guidelineh3;
      Guideline guidelineh3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh3 == null) {
        break missingId;
      }

      id = R.id.guidelineh4;
      Guideline guidelineh4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh4 == null) {
        break missingId;
      }

      id = R.id.guidelineh5;
      Guideline guidelineh5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh5 == null) {
        break missingId;
      }

      id = R.id.guidelineh6;
      Guideline guidelineh6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh6 == null) {
        break missingId;
      }

      id = R.id.guidelineh7;
      Guideline guidelineh7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh7 == null) {
        break missingId;
      }

      id = R.id.guidelineh8;
      Guideline guidelineh8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh8 == null) {
        break missingId;
      }

      id = R.id.ll1;
      CardView ll1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.selected_background;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.size_picker;
      NumberPicker sizePicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (sizePicker == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This id is written as a literal rather than an R.id field; it is looked up and checked
      // like the others.
      id = 2131363337;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded; the cast assumes the layout's top
      // view is a ConstraintLayout.
      return new BottonSheetEditSingleSizeBinding((ConstraintLayout) rootView, bottomLine,
          btnRevert, btnSaveSize, glV1, glV2, guidelineV1, guidelineV2, guidelineh1, guidelineh2,
          guidelineh3, guidelineh4, guidelineh5, guidelineh6, guidelineh7, guidelineh8, ll1,
          selectedBackground, sizePicker, textView3, topLine, topView, tvCancel, view1, view2,
          view3);
    }
    // id still holds the id whose lookup failed, because each step assigns id before it searches;
    // getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps bind's NonNull contract, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
