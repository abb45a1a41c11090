/*
 * Binds the views of R.layout.fragment_partners, including a NestedScrollView and the RecyclerView
 * rvPartnersList, to typed fields. Each inflate overload inflates the layout and passes the root
 * to bind, which looks up each child id in a fixed order. Most lookups are required and throw an
 * exception that names the first missing id. The gl_v1 and gl_v2 guidelines are looked up without
 * a check, so their fields may stay null.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentPartnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH11;

  @NonNull
  public final Guideline glH2;

  public final Guideline glV1;

  @NonNull
  public final Guideline glV11;

  @NonNull
  public final Guideline glV12;

  /**
   * Nullable for the same reason as glV1; null whenever gl_v2 is absent from the inflated layout.
   */
  public final Guideline glV2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPartnersList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTitlePartners;

  private FragmentPartnersBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glH1,
      @NonNull Guideline glH11, @NonNull Guideline glH2, Guideline glV1, @NonNull Guideline glV11,
      @NonNull Guideline glV12, Guideline glV2, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvPartnersList, @NonNull TextView textView,
      @NonNull TextView tvTitlePartners) {
    this.rootView = rootView;
    this.glH1 = glH1;
    this.glH11 = glH11;
    this.glH2 = glH2;
    this.glV1 = glV1;
    this.glV11 = glV11;
    this.glV12 = glV12;
    this.glV2 = glV2;
    this.nestedScrollView = nestedScrollView;
    this.rvPartnersList = rvPartnersList;
    this.textView = textView;
    this.tvTitlePartners = tvTitlePartners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root and not the parent;
    // the parent only supplies LayoutParams, and the attach is done separately just below.
    View root = inflater.inflate(R.layout.fragment_partners, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.gl_h1;
      Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.gl_h11;
      Guideline glH11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH11 == null) {
        break missingId;
      }

      id = R.id.gl_h2;
      Guideline glH2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH2 == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v1);

      // The optional gl_v1 lookup above never assigns id and never breaks, so it can never be
      // named in the error message; id is reassigned here before the next required check.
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

      // Optional: may be absent in some layout variants.
      Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v2);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvPartnersList;
      RecyclerView rvPartnersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPartnersList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTitlePartners;
      TextView tvTitlePartners = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePartners == null) {
        break missingId;
      }

      // glV1 and glV2 are passed through even when null, while every other argument has passed its
      // check; the root is cast here, so a root that is not a ConstraintLayout fails only after
      // all child lookups have succeeded.
      return new FragmentPartnersBinding((ConstraintLayout) rootView, glH1, glH11, glH2, glV1,
          glV11, glV12, glV2, nestedScrollView, rvPartnersList, textView, tvTitlePartners);
    }
    // id holds the last required id that was assigned, which is the one whose lookup failed;
    // getResourceName gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
