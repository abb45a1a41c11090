/*
 * Binds the activity_onboarding layout: a ConstraintLayout root with two FrameLayouts and a
 * guideline. inflate() creates the views and calls bind(), which looks up each child by id. The
 * first child not found ends binding with an exception naming it.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShopContainer;

  @NonNull
  public final FrameLayout flShopContainerCorner;

  @NonNull
  public final Guideline guidelineH2;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShopContainer, @NonNull FrameLayout flShopContainerCorner,
      @NonNull Guideline guidelineH2) {
    this.rootView = rootView;
    this.flShopContainer = flShopContainer;
    this.flShopContainerCorner = flShopContainerCorner;
    this.guidelineH2 = guidelineH2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path. id is assigned before each lookup, so it always
    // identifies the view that was missing.
    missingId: {
      id = R.id.fl_shop_container;
      // Unlike the measurement layouts, this container is a plain FrameLayout, and the cast
      // requires that type.
      FrameLayout flShopContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShopContainer == null) {
        break missingId;
      }

      id = R.id.fl_shop_container_corner;
      FrameLayout flShopContainerCorner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShopContainerCorner == null) {
        break missingId;
      }

      id = R.id.guidelineH2;
      Guideline guidelineH2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      // Casting the root throws if the layout root is not a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, flShopContainer,
          flShopContainerCorner, guidelineH2);
    }
    // The id is translated to its resource name so the exception tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
