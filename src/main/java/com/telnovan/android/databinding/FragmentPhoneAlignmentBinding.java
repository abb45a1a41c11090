/*
 * Binds the views of R.layout.fragment_phone_alignment to typed fields, among them image views,
 * text views, a divider and a grid of guidelines. Each inflate overload inflates the layout
 * without attaching it, attaches it by hand when asked to, then passes the root to bind. bind
 * checks each child id in a fixed order and builds the binding only if all of them are found;
 * otherwise it throws an exception that names the first missing id. The root is used directly as
 * clSignInRoot and also kept as the value that getRoot returns.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentPhoneAlignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id; it is the first lookup in bind, so if it is missing,
   * that id is the one reported.
   */
  @NonNull
  public final ConstraintLayout clAccelerateContainer;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clSignInRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH2;

  @NonNull
  public final Guideline glH3;

  @NonNull
  public final Guideline glH4;

  @NonNull
  public final Guideline glH5;

  @NonNull
  public final Guideline glH6;

  @NonNull
  public final Guideline glH7;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final Guideline glV3;

  @NonNull
  public final Guideline glV4;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView141;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPerfect;

  /**
   * Private and reached only from bind, after every argument has been checked for null; the
   * references are stored as given.
   */
  private FragmentPhoneAlignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccelerateContainer, @NonNull ConstraintLayout clSignInRoot,
      @NonNull View divider, @NonNull Guideline glH1, @NonNull Guideline glH2,
      @NonNull Guideline glH3, @NonNull Guideline glH4, @NonNull Guideline glH5,
      @NonNull Guideline glH6, @NonNull Guideline glH7, @NonNull Guideline glV1,
      @NonNull Guideline glV2, @NonNull Guideline glV3, @NonNull Guideline glV4,
      @NonNull Guideline glV5, @NonNull ImageView imageView14, @NonNull ImageView imageView141,
      @NonNull ImageView imageView15, @NonNull ImageView ivBtnClose, @NonNull ImageView ivIndicator,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvBtnBack,
      @NonNull TextView tvHeader, @NonNull TextView tvPerfect) {
    this.rootView = rootView;
    this.clAccelerateContainer = clAccelerateContainer;
    this.clSignInRoot = clSignInRoot;
    this.divider = divider;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glH3 = glH3;
    this.glH4 = glH4;
    this.glH5 = glH5;
    this.glH6 = glH6;
    this.glH7 = glH7;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.glV3 = glV3;
    this.glV4 = glV4;
    this.glV5 = glV5;
    this.imageView14 = imageView14;
    this.imageView141 = imageView141;
    this.imageView15 = imageView15;
    this.ivBtnClose = ivBtnClose;
    this.ivIndicator = ivIndicator;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvBtnBack = tvBtnBack;
    this.tvHeader = tvHeader;
    this.tvPerfect = tvPerfect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root and not the parent;
    // the parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_phone_alignment, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true; the add happens before bind, so a
      // bind failure leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose layout contains these ids, whether or not it came from inflate here;
   * the root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentPhoneAlignmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names it in the error.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a missing clAccelerateContainer is reported
      // by name even if the root's type is also wrong.
      id = R.id.clAccelerateContainer;
      ConstraintLayout clAccelerateContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAccelerateContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only once
      // clAccelerateContainer has been found.
      ConstraintLayout clSignInRoot = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gl_h1;
      Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.gl_h2;
      Guideline glH2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH2 == null) {
        break missingId;
      }

      id = R.id.gl_h3;
      Guideline glH3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH3 == null) {
        break missingId;
      }

      id = R.id.gl_h4;
      Guideline glH4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH4 == null) {
        break missingId;
      }

      id = R.id.gl_h5;
      Guideline glH5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH5 == null) {
        break missingId;
      }

      id = R.id.gl_h6;
      Guideline glH6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH6 == null) {
        break missingId;
      }

      id = R.id.gl_h7;
      Guideline glH7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH7 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.gl_v2;
      Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV2 == null) {
        break missingId;
      }

      id = R.id.gl_v3;
      Guideline glV3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV3 == null) {
        break missingId;
      }

      id = R.id.gl_v4;
      Guideline glV4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV4 == null) {
        break missingId;
      }

      id = R.id.gl_v5;
      Guideline glV5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // The resource id imageView14_1 fills the field imageView141, so a search by field name will
      // not find the id in the layout XML.
      id = R.id.imageView14_1;
      ImageView imageView141 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView141 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_perfect;
      TextView tvPerfect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerfect == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already stored as
      // clSignInRoot, so both fields point to one view.
      return new FragmentPhoneAlignmentBinding((ConstraintLayout) rootView, clAccelerateContainer,
          clSignInRoot, divider, glH1, glH2, glH3, glH4, glH5, glH6, glH7, glV1, glV2, glV3, glV4,
          glV5, imageView14, imageView141, imageView15, ivBtnClose, ivIndicator, textView2, textView3,
          tvBtnBack, tvHeader, tvPerfect);
    }
    // Reached only through a break; id still names the failed lookup. For example, if only
    // tv_perfect is missing, every earlier check passes, and the message ends with a name of the
    // form package:id/tv_perfect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
