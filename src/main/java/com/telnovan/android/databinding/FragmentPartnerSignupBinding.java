/*
 * Binds the views of the layout R.layout.fragment_partner_signup to typed, final fields, so
 * callers can reach each child without their own findViewById calls. Control starts in one of the
 * inflate overloads, which inflate the layout and pass the root to bind; bind can also be called
 * directly on a view that was already inflated. bind looks up every child id in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. A binding is built
 * only when every lookup succeeds, so the instance holds no null fields. The object only stores
 * references and keeps no other state.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.tabs.TabLayout;
import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentPartnerSignupBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns; each child lookup in bind searches beneath
   * this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout clPartnerSignUpRoot;

  @NonNull
  public final View deviderSelectProfile;

  @NonNull
  public final EditText etFeet;

  @NonNull
  public final FrameLayout flFeet;

  /**
   * The gl_h* and gl_v* Guideline fields are checked and stored like the other views, so a
   * guideline missing from the layout fails bind just as a missing widget would.
   */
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
  public final Guideline glH8;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final Guideline glV11;

  @NonNull
  public final Guideline glV12;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final Guideline glV3;

  @NonNull
  public final Guideline glV4;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV6;

  @NonNull
  public final Guideline glV7;

  @NonNull
  public final Guideline glV8;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabParentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvBtnSignUpPartner;

  @NonNull
  public final TextView tvLoginHeader;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check; the constructor stores the references as given and does no checks of its own.
   */
  private FragmentPartnerSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPartnerSignUpRoot, @NonNull View deviderSelectProfile,
      @NonNull EditText etFeet, @NonNull FrameLayout flFeet, @NonNull Guideline glH1,
      @NonNull Guideline glH2, @NonNull Guideline glH3, @NonNull Guideline glH4,
      @NonNull Guideline glH5, @NonNull Guideline glH6, @NonNull Guideline glH7,
      @NonNull Guideline glH8, @NonNull Guideline glV1, @NonNull Guideline glV11,
      @NonNull Guideline glV12, @NonNull Guideline glV2, @NonNull Guideline glV3,
      @NonNull Guideline glV4, @NonNull Guideline glV5, @NonNull Guideline glV6,
      @NonNull Guideline glV7, @NonNull Guideline glV8, @NonNull ImageView ivBtnClose,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout tabParentLayout,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView tvBtnSignUpPartner,
      @NonNull TextView tvLoginHeader) {
    this.rootView = rootView;
    this.clPartnerSignUpRoot = clPartnerSignUpRoot;
    this.deviderSelectProfile = deviderSelectProfile;
    this.etFeet = etFeet;
    this.flFeet = flFeet;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glH3 = glH3;
    this.glH4 = glH4;
    this.glH5 = glH5;
    this.glH6 = glH6;
    this.glH7 = glH7;
    this.glH8 = glH8;
    this.glV1 = glV1;
    this.glV11 = glV11;
    this.glV12 = glV12;
    this.glV2 = glV2;
    this.glV3 = glV3;
    this.glV4 = glV4;
    this.glV5 = glV5;
    this.glV6 = glV6;
    this.glV7 = glV7;
    this.glV8 = glV8;
    this.ivBtnClose = ivBtnClose;
    this.tabLayout = tabLayout;
    this.tabParentLayout = tabParentLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvBtnSignUpPartner = tvBtnSignUpPartner;
    this.tvLoginHeader = tvLoginHeader;
  }

  /**
   * Returns the same object that bind cast from its argument; the caller places this view in the
   * hierarchy, for example as a fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no LayoutParams from a parent and is not
   * added anywhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentPartnerSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentPartnerSignupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from it, but attachToRoot is
    // always false: with true, LayoutInflater returns the parent instead of the inflated view, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_partner_signup, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the inflated root as the value that bind receives, while still
      // adding it to the parent the caller asked for.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Needs a rootView that is a ConstraintLayout, because the casts below throw ClassCastException
   * otherwise; each child lookup also throws ClassCastException if the found view is of an
   * unexpected class.
   */
  @NonNull
  public static FragmentPartnerSignupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names it in the error.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout clPartnerSignUpRoot = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and the first null wins. For example, if the divider
      // exists but et_feet does not, id holds R.id.et_feet when the block is left, and the error
      // names et_feet even if views further down are also missing.
      id = R.id.devider_select_profile;
      View deviderSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (deviderSelectProfile == null) {
        break missingId;
      }

      id = R.id.et_feet;
      EditText etFeet = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFeet == null) {
        break missingId;
      }

      id = R.id.fl_feet;
      FrameLayout flFeet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFeet == null) {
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

      id = R.id.gl_h8;
      Guideline glH8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH8 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.gl_v11;
      Guideline glV11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV11 == null) {
        break missingId;
      }

      id = R.id.gl_v12;
      Guideline glV12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV12 == null) {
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

      id = R.id.gl_v6;
      Guideline glV6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV6 == null) {
        break missingId;
      }

      id = R.id.gl_v7;
      Guideline glV7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV7 == null) {
        break missingId;
      }

      id = R.id.gl_v8;
      Guideline glV8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV8 == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_parent_layout;
      ConstraintLayout tabParentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabParentLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_sign_up_partner;
      TextView tvBtnSignUpPartner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSignUpPartner == null) {
        break missingId;
      }

      id = R.id.tv_login_header;
      TextView tvLoginHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeader == null) {
        break missingId;
      }

      // Reached only after every check above has passed, so no field of the new binding is null.
      return new FragmentPartnerSignupBinding((ConstraintLayout) rootView, clPartnerSignUpRoot,
          deviderSelectProfile, etFeet, flFeet, glH1, glH2, glH3, glH4, glH5, glH6, glH7, glH8,
          glV1, glV11, glV12, glV2, glV3, glV4, glV5, glV6, glV7, glV8, ivBtnClose, tabLayout,
          tabParentLayout, textView, textView1, tvBtnSignUpPartner, tvLoginHeader);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a string of the form package:id/entry, such as one ending in
    // id/tv_login_header.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returned as null, so callers get either a complete binding
    // or an exception and never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
