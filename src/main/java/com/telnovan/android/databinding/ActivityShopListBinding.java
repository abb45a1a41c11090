/*
 * Binds the activity_shop_list layout: a ConstraintLayout root with a divider view, a dialog
 * fragment container, two FrameLayouts, a guideline, a bottom navigation bar and a ViewPager2.
 * inflate() creates the tree and delegates to bind(), which resolves all seven children by id in
 * field order. The first one not found raises a NullPointerException carrying its resource name.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View and never cast, so any view type with this id satisfies the binding.
   */
  @NonNull
  public final View devide13;

  @NonNull
  public final FragmentContainerView fcvDialog;

  @NonNull
  public final FrameLayout flShopContainer;

  @NonNull
  public final FrameLayout flShopContainerCorner;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ViewPager2 vpShop;

  private ActivityShopListBinding(@NonNull ConstraintLayout rootView, @NonNull View devide13,
      @NonNull FragmentContainerView fcvDialog, @NonNull FrameLayout flShopContainer,
      @NonNull FrameLayout flShopContainerCorner, @NonNull Guideline guidelineH2,
      @NonNull BottomNavigationView navigation, @NonNull ViewPager2 vpShop) {
    this.rootView = rootView;
    this.devide13 = devide13;
    this.fcvDialog = fcvDialog;
    this.flShopContainer = flShopContainer;
    this.flShopContainerCorner = flShopContainerCorner;
    this.guidelineH2 = guidelineH2;
    this.navigation = navigation;
    this.vpShop = vpShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopListBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups must succeed before the constructor runs. id is overwritten before each
    // lookup, so after a break it names the first missing view, and views after it are not
    // checked.
    missingId: {
      id = R.id.devide_1_3;
      View devide13 = ViewBindings.findChildViewById(rootView, id);
      if (devide13 == null) {
        break missingId;
      }

      id = R.id.fcv_dialog;
      // The cast requires the view with this id to be a FragmentContainerView; flShopContainer
      // below must be a FrameLayout.
      FragmentContainerView fcvDialog = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fcvDialog == null) {
        break missingId;
      }

      id = R.id.fl_shop_container;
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

      id = R.id.navigation;
      // The cast throws ClassCastException if the view with this id is not a BottomNavigationView.
      BottomNavigationView navigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.vp_shop;
      // The cast likewise requires the view with this id to be a ViewPager2.
      ViewPager2 vpShop = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpShop == null) {
        break missingId;
      }

      // The root cast throws if the layout root is not a ConstraintLayout.
      return new ActivityShopListBinding((ConstraintLayout) rootView, devide13, fcvDialog,
          flShopContainer, flShopContainerCorner, guidelineH2, navigation, vpShop);
    }
    // Runs only after a break and resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
