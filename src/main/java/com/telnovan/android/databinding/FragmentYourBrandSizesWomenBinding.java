/*
 * Binds the views of the fragment_your_brand_sizes_women layout to typed final fields, so callers
 * can reach them without repeated id lookups. An instance comes from inflate, which builds the
 * view tree and passes its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks each view up by id in a fixed order. It either returns an instance with all
 * fields filled or throws, naming the first required id it could not find. Each field is set once
 * in the private constructor and never changes, so the object mirrors the tree as it stood when
 * bind ran.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentYourBrandSizesWomenBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the passed view to ConstraintLayout before
   * storing it, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH11;

  @NonNull
  public final Guideline glH12;

  @NonNull
  public final Guideline glH2;

  @NonNull
  public final Guideline glH3;

  @NonNull
  public final Guideline glH4;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final Guideline glV11;

  @NonNull
  public final Guideline glV12;

  @NonNull
  public final Guideline glV13;

  @NonNull
  public final Guideline glV14;

  @NonNull
  public final Guideline glV15;

  @NonNull
  public final Guideline glV16;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final Guideline glV3;

  public final Guideline glV4;

  public final Guideline glV5;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final RecyclerView rvBrandItems;

  @NonNull
  public final TextView tvBtnBottoms;

  @NonNull
  public final TextView tvBtnDresses;

  @NonNull
  public final TextView tvBtnTops;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so the only way in is bind, which has already rejected a null for every required view
   * before calling this; the constructor just stores references.
   */
  private FragmentYourBrandSizesWomenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH1, @NonNull Guideline glH11, @NonNull Guideline glH12,
      @NonNull Guideline glH2, @NonNull Guideline glH3, @NonNull Guideline glH4,
      @NonNull Guideline glV1, @NonNull Guideline glV11, @NonNull Guideline glV12,
      @NonNull Guideline glV13, @NonNull Guideline glV14, @NonNull Guideline glV15,
      @NonNull Guideline glV16, @NonNull Guideline glV2, @NonNull Guideline glV3,
      Guideline glV4, Guideline glV5, @NonNull ImageView ivBtnClose,
      @NonNull RecyclerView rvBrandItems, @NonNull TextView tvBtnBottoms,
      @NonNull TextView tvBtnDresses, @NonNull TextView tvBtnTops, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.glH1 = glH1;
    this.glH11 = glH11;
    this.glH12 = glH12;
    this.glH2 = glH2;
    this.glH3 = glH3;
    this.glH4 = glH4;
    this.glV1 = glV1;
    this.glV11 = glV11;
    this.glV12 = glV12;
    this.glV13 = glV13;
    this.glV14 = glV14;
    this.glV15 = glV15;
    this.glV16 = glV16;
    this.glV2 = glV2;
    this.glV3 = glV3;
    this.glV4 = glV4;
    this.glV5 = glV5;
    this.ivBtnClose = ivBtnClose;
    this.rvBrandItems = rvBrandItems;
    this.tvBtnBottoms = tvBtnBottoms;
    this.tvBtnDresses = tvBtnDresses;
    this.tvBtnTops = tvBtnTops;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourBrandSizesWomenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout attributes have no parent LayoutParams to resolve
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourBrandSizesWomenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root instead of the parent,
    // while parent, if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_your_brand_sizes_women, parent, false);
    // Attaches by hand after inflating. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout root on both paths, because the inflater was never asked to attach.
    return bind(root);
  }

  @NonNull
  public static FragmentYourBrandSizesWomenBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id; glV4 and glV5 may be null.
    int id;
    // Lookups run in this fixed order and the first break ends the search. If gl_h1 and tv_header
    // are both absent, the message names only gl_h1.
    missingId: {
      id = R.id.gl_h1;
      Guideline glH1 = ViewBindings.findChildViewById(rootView, id);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.gl_h1_1;
      Guideline glH11 = ViewBindings.findChildViewById(rootView, id);
      if (glH11 == null) {
        break missingId;
      }

      id = R.id.gl_h1_2;
      Guideline glH12 = ViewBindings.findChildViewById(rootView, id);
      if (glH12 == null) {
        break missingId;
      }

      id = R.id.gl_h2;
      Guideline glH2 = ViewBindings.findChildViewById(rootView, id);
      if (glH2 == null) {
        break missingId;
      }

      id = R.id.gl_h3;
      Guideline glH3 = ViewBindings.findChildViewById(rootView, id);
      if (glH3 == null) {
        break missingId;
      }

      id = R.id.gl_h4;
      Guideline glH4 = ViewBindings.findChildViewById(rootView, id);
      if (glH4 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = ViewBindings.findChildViewById(rootView, id);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.gl_v1_1;
      Guideline glV11 = ViewBindings.findChildViewById(rootView, id);
      if (glV11 == null) {
        break missingId;
      }

      id = R.id.gl_v1_2;
      Guideline glV12 = ViewBindings.findChildViewById(rootView, id);
      if (glV12 == null) {
        break missingId;
      }

      id = R.id.gl_v1_3;
      Guideline glV13 = ViewBindings.findChildViewById(rootView, id);
      if (glV13 == null) {
        break missingId;
      }

      id = R.id.gl_v1_4;
      Guideline glV14 = ViewBindings.findChildViewById(rootView, id);
      if (glV14 == null) {
        break missingId;
      }

      id = R.id.gl_v1_5;
      Guideline glV15 = ViewBindings.findChildViewById(rootView, id);
      if (glV15 == null) {
        break missingId;
      }

      id = R.id.gl_v1_6;
      Guideline glV16 = ViewBindings.findChildViewById(rootView, id);
      if (glV16 == null) {
        break missingId;
      }

      id = R.id.gl_v2;
      Guideline glV2 = ViewBindings.findChildViewById(rootView, id);
      if (glV2 == null) {
        break missingId;
      }

      id = R.id.gl_v3;
      Guideline glV3 = ViewBindings.findChildViewById(rootView, id);
      if (glV3 == null) {
        break missingId;
      }

      // These two lookups neither set id nor check for null, so a missing gl_v4 or gl_v5 never
      // aborts binding, and id still holds the gl_v3 value here.
      Guideline glV4 = ViewBindings.findChildViewById(rootView, R.id.gl_v4);
      Guideline glV5 = ViewBindings.findChildViewById(rootView, R.id.gl_v5);

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_brand_items;
      RecyclerView rvBrandItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandItems == null) {
        break missingId;
      }

      id = R.id.tv_btn_bottoms;
      TextView tvBtnBottoms = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBottoms == null) {
        break missingId;
      }

      id = R.id.tv_btn_dresses;
      TextView tvBtnDresses = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDresses == null) {
        break missingId;
      }

      id = R.id.tv_btn_tops;
      TextView tvBtnTops = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTops == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout. Otherwise a ClassCastException
      // is thrown even though every child was found.
      return new FragmentYourBrandSizesWomenBinding((ConstraintLayout) rootView, glH1, glH11,
          glH12, glH2, glH3, glH4, glV1, glV11, glV12, glV13, glV14, glV15, glV16, glV2, glV3,
          glV4, glV5, ivBtnClose, rvBrandItems, tvBtnBottoms, tvBtnDresses, tvBtnTops, tvHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
