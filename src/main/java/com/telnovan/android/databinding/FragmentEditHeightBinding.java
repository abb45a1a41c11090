/*
 * Binds the views of the fragment_edit_height layout to typed fields, so callers can reach the
 * feet and inch pickers, the save and cancel texts and the guidelines without repeated lookups.
 * Callers start with inflate, which builds the view tree and hands its root to bind. bind looks up
 * each view by id, stops at the first required view that is absent, and otherwise passes every
 * view to the private constructor. An instance holds only final references into that tree, so each
 * call to bind yields a new object over the same views.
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

/**
 * Because the constructor is private, instances come only from bind, and bind checks every
 * required view before building one.
 */
public final class FragmentEditHeightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so this
   * type is fixed by the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnSave;

  /**
   * The feet picker is a NumberPicker from the shawnlin library, not the platform widget, so the
   * cast in bind depends on the layout using that class.
   */
  @NonNull
  public final NumberPicker feetPicker;

  public final Guideline glV1;

  /**
   * This field follows the same nullable rule as glV1.
   */
  public final Guideline glV2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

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

  /**
   * This is the second required picker; bind fails if it is missing or is not a shawnlin
   * NumberPicker.
   */
  @NonNull
  public final NumberPicker inchPicker;

  @NonNull
  public final View line1;

  @NonNull
  public final CardView ll1;

  @NonNull
  public final View selectedBackground;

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
   * Stores the references without checking them, and relies on bind for the non-null guarantee of
   * every annotated parameter.
   */
  private FragmentEditHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnSave, @NonNull NumberPicker feetPicker,
      Guideline glV1, Guideline glV2, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV3, @NonNull Guideline guidelineV4, @NonNull Guideline guidelineh1,
      @NonNull Guideline guidelineh10, @NonNull Guideline guidelineh2, @NonNull Guideline guidelineh3,
      @NonNull Guideline guidelineh4, @NonNull Guideline guidelineh5, @NonNull Guideline guidelineh6,
      @NonNull Guideline guidelineh7, @NonNull Guideline guidelineh8, @NonNull Guideline guidelineh9,
      @NonNull NumberPicker inchPicker, @NonNull View line1, @NonNull CardView ll1,
      @NonNull View selectedBackground, @NonNull TextView textView3, @NonNull View topLine,
      @NonNull TextView tvCancel, @NonNull View view0, @NonNull View view1, @NonNull View view3) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnSave = btnSave;
    this.feetPicker = feetPicker;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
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
    this.inchPicker = inchPicker;
    this.line1 = line1;
    this.ll1 = ll1;
    this.selectedBackground = selectedBackground;
    this.textView3 = textView3;
    this.topLine = topLine;
    this.tvCancel = tvCancel;
    this.view0 = view0;
    this.view1 = view1;
    this.view3 = view3;
  }

  /**
   * Returns the same root instance that bind received, already cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached
   * nowhere; the caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentEditHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEditHeightBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_edit_height, parent, false);
    // Adding the root after inflation gives the same tree as inflating attached, while root stays
    // the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added to parent above stays attached.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view not found. Throws
   * ClassCastException if a view's type differs from its field or the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentEditHeightBinding bind(@NonNull View rootView) {
    // Holds the id of the required view last looked up, so after a break it still names the
    // missing view for the error message.
    int id;
    // A break jumps past the return to the throw below, so only a full pass with every required
    // view found reaches the constructor.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The checks run in the order written. For example, if both btn_save and feetPicker are
      // absent, the loop stops at btn_save and the message names only that id.
      id = R.id.btn_save;
      TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.feetPicker;
      NumberPicker feetPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (feetPicker == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_1);

      // Neither optional lookup assigns id or breaks, so a missing glV1 or glV2 never stops the
      // binding and never appears in the error message.
      Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_2);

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

      id = R.id.guideline_v3;
      Guideline guidelineV3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.guideline_v4;
      Guideline guidelineV4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV4 == null) {
        break missingId;
      }

      id = R.id.guideline_h_1;
      Guideline guidelineh1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh1 == null) {
        break missingId;
      }

      // guideline_h_10 is checked right after guideline_h_1 and before guideline_h_2. If both h_10
      // and h_2 are missing, the message names h_10.
      id = R.id.guideline_h_10;
      Guideline guidelineh10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh10 == null) {
        break missingId;
      }

      id = R.id.guideline_h_2;
      Guideline guidelineh2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh2 == null) {
        break missingId;
      }

      id = R.id.guideline_h_3;
      Guideline guidelineh3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh3 == null) {
        break missingId;
      }

      id = R.id.guideline_h_4;
      Guideline guidelineh4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh4 == null) {
        break missingId;
      }

      id = R.id.guideline_h_5;
      Guideline guidelineh5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh5 == null) {
        break missingId;
      }

      id = R.id.guideline_h_6;
      Guideline guidelineh6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh6 == null) {
        break missingId;
      }

      id = R.id.guideline_h_7;
      Guideline guidelineh7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh7 == null) {
        break missingId;
      }

      id = R.id.guideline_h_8;
      Guideline guidelineh8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh8 == null) {
        break missingId;
      }

      id = R.id.guideline_h_9;
      Guideline guidelineh9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineh9 == null) {
        break missingId;
      }

      id = R.id.inchPicker;
      NumberPicker inchPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (inchPicker == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      CardView ll1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many share the type
      // Guideline or View, so swapping two would still compile but bind the wrong views.
      return new FragmentEditHeightBinding((ConstraintLayout) rootView, bottomLine, btnSave,
          feetPicker, glV1, glV2, guidelineV1, guidelineV2, guidelineV3, guidelineV4, guidelineh1,
          guidelineh10, guidelineh2, guidelineh3, guidelineh4, guidelineh5, guidelineh6,
          guidelineh7, guidelineh8, guidelineh9, inchPicker, line1, ll1, selectedBackground,
          textView3, topLine, tvCancel, view0, view1, view3);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name of
    // the missing id and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
