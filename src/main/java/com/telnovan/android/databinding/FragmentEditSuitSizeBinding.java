/*
 * Binds the views of the fragment_edit_suit_size layout to typed fields: the size and fit pickers,
 * the save, revert and cancel texts, and the layout guidelines. inflate builds the view tree and
 * passes its root to bind. bind resolves each view by id in a fixed order, aborts with a named
 * error at the first required view that is missing, and otherwise passes all of them to the
 * private constructor. The object holds no state beyond these final references, so a new bind call
 * creates another wrapper over the same views.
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
 * Only bind can build an instance, because the constructor is private, so every instance has
 * passed bind's required-view checks.
 */
public final class FragmentEditSuitSizeBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. Its ConstraintLayout type comes from the cast
   * in bind, not from any check.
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
   * This picker and sizePicker are both shawnlin NumberPickers; bind's casts fail if the layout
   * uses any other class under these ids.
   */
  @NonNull
  public final NumberPicker fitPicker;

  public final Guideline glV1;

  /**
   * This field is nullable for the same reason as glV1.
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
  public final View line1;

  @NonNull
  public final CardView ll1;

  @NonNull
  public final View selectedBackground;

  @NonNull
  public final NumberPicker sizePicker;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View topLine;

  /**
   * topView is required, as is every other field besides glV1 and glV2.
   */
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
   * Assigns each reference as given, with no validation of its own.
   */
  private FragmentEditSuitSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnRevert, @NonNull TextView btnSaveSize,
      @NonNull NumberPicker fitPicker, Guideline glV1, Guideline glV2,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3,
      @NonNull Guideline guidelineV4, @NonNull Guideline guidelineh1, @NonNull Guideline guidelineh2,
      @NonNull Guideline guidelineh3, @NonNull Guideline guidelineh4, @NonNull Guideline guidelineh5,
      @NonNull Guideline guidelineh6, @NonNull Guideline guidelineh7, @NonNull Guideline guidelineh8,
      @NonNull View line1, @NonNull CardView ll1, @NonNull View selectedBackground,
      @NonNull NumberPicker sizePicker, @NonNull TextView textView3, @NonNull View topLine,
      @NonNull View topView, @NonNull TextView tvCancel, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnRevert = btnRevert;
    this.btnSaveSize = btnSaveSize;
    this.fitPicker = fitPicker;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.guidelineh1 = guidelineh1;
    this.guidelineh2 = guidelineh2;
    this.guidelineh3 = guidelineh3;
    this.guidelineh4 = guidelineh4;
    this.guidelineh5 = guidelineh5;
    this.guidelineh6 = guidelineh6;
    this.guidelineh7 = guidelineh7;
    this.guidelineh8 = guidelineh8;
    this.line1 = line1;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a container, so it has no parent-derived layout params, and the
   * caller must attach it.
   */
  @NonNull
  public static FragmentEditSuitSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentEditSuitSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent.
    // bind needs that root, and parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_edit_suit_size, parent, false);
    // The root is attached here by hand, so the tree matches an attached inflate while root still
    // refers to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays in parent when it was added above.
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing required view. A wrong
   * view type, or a root that is not a ConstraintLayout, raises ClassCastException instead.
   */
  @NonNull
  public static FragmentEditSuitSizeBinding bind(@NonNull View rootView) {
    // Tracks the required id most recently looked up, so the code after the labeled block can name
    // the view whose lookup failed.
    int id;
    // Each failed check breaks out of this block, skipping the return and landing on the throw.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Order decides which id is reported. For example, if btn_revert and size_picker are both
      // absent, the first break happens at btn_revert, so only it is named.
      id = R.id.btn_revert;
      TextView btnRevert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRevert == null) {
        break missingId;
      }

      id = R.id.btn_save_size;
      TextView btnSaveSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSize == null) {
        break missingId;
      }

      id = R.id.fitPicker;
      NumberPicker fitPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (fitPicker == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, 2131362448);

      // Both optional lookups pass integer literals instead of R.id constants. Neither result is
      // null-checked or stored in id, so their absence is silent.
      Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, 2131362461);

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

      // size_picker is looked up late, after selectedBackground, so an earlier missing view is
      // reported instead of it.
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

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters one for one. Many of them share
      // the type Guideline or View, so a swap would compile but misbind.
      return new FragmentEditSuitSizeBinding((ConstraintLayout) rootView, bottomLine, btnRevert,
          btnSaveSize, fitPicker, glV1, glV2, guidelineV1, guidelineV2, guidelineV3, guidelineV4,
          guidelineh1, guidelineh2, guidelineh3, guidelineh4, guidelineh5, guidelineh6, guidelineh7,
          guidelineh8, line1, ll1, selectedBackground, sizePicker, textView3, topLine, topView,
          tvCancel, view1, view2, view3);
    }
    // Only a break reaches this line. getResourceName yields the full package:type/entry form, and
    // throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
