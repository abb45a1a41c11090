/*
 * Binds the fragment_decided_onboarding tree. inflate builds it, and bind resolves three
 * guidelines, a TabLayout, a skip TextView and a ViewPager, all of them required. bind does not
 * connect the TabLayout to the ViewPager, so any syncing between them has to be set up by the code
 * that uses this binding.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentDecidedOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH2;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final TabLayout tlInidcator;

  @NonNull
  public final TextView tvOnBoardSkip;

  /**
   * bind sets no adapter, so the pager shows no pages until one is assigned.
   */
  @NonNull
  public final ViewPager vpOnBoarding;

  private FragmentDecidedOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH1, @NonNull Guideline glH2, @NonNull Guideline glV1,
      @NonNull TabLayout tlInidcator, @NonNull TextView tvOnBoardSkip,
      @NonNull ViewPager vpOnBoarding) {
    this.rootView = rootView;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glV1 = glV1;
    this.tlInidcator = tlInidcator;
    this.tvOnBoardSkip = tvOnBoardSkip;
    this.vpOnBoarding = vpOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecidedOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecidedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_decided_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecidedOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order glH1, glH2, gl_v1, tlInidcator, tv_on_board_skip, vpOnBoarding; the
    // first null breaks out with id holding that view's id.
    missingId: {
      id = R.id.glH1;
      Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.glH2;
      Guideline glH2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glH2 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.tlInidcator;
      // Throws ClassCastException if the view with this id is not a material TabLayout.
      TabLayout tlInidcator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlInidcator == null) {
        break missingId;
      }

      id = R.id.tv_on_board_skip;
      TextView tvOnBoardSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnBoardSkip == null) {
        break missingId;
      }

      id = R.id.vpOnBoarding;
      ViewPager vpOnBoarding = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpOnBoarding == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeds, so a wrong
      // root type shows up only when all children exist.
      return new FragmentDecidedOnboardingBinding((ConstraintLayout) rootView, glH1, glH2, glV1,
          tlInidcator, tvOnBoardSkip, vpOnBoarding);
    }
    // Example: with vpOnBoarding absent, id is R.id.vpOnBoarding and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
