/*
 * Wraps the account details screen layout so its views can be used as typed fields. The inflate
 * overloads and bind form one path: inflating produces the view tree, then bind looks up every
 * required view by id under the root. It checks them in a fixed order and builds the binding only
 * when all are found. If any lookup comes back empty, bind stops at the first missing one and
 * throws a NullPointerException that names that id.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.telnovan.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout, not a plain view, found under R.id.delete.
   */
  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ImageView deleteAccountIcon;

  @NonNull
  public final TextView deleteAccountText;

  /**
   * Bound from R.id.devider_select_profile; the field name follows the resource id's spelling.
   */
  @NonNull
  public final View deviderSelectProfile;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Guidelines here have the exact names glH1 through glH9 and glV2, glV3 as bound below, with no
   * glH3.
   */
  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH2;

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
  public final Guideline glH9;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final Guideline glV3;

  @NonNull
  public final ImageView ivBtnBack;

  /**
   * A Material Components TabLayout, bound from R.id.tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabParentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEarnDiscount;

  @NonNull
  public final TextView tvSetPhoneNumber;

  @NonNull
  public final TextView tvSignInOut;

  /**
   * Private so bind is the only caller, and every field is set from a successful lookup.
   */
  private FragmentAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout delete, @NonNull ImageView deleteAccountIcon,
      @NonNull TextView deleteAccountText, @NonNull View deviderSelectProfile,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull Guideline glH1, @NonNull Guideline glH2, @NonNull Guideline glH4,
      @NonNull Guideline glH5, @NonNull Guideline glH6, @NonNull Guideline glH7,
      @NonNull Guideline glH8, @NonNull Guideline glH9, @NonNull Guideline glV2,
      @NonNull Guideline glV3, @NonNull ImageView ivBtnBack, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout tabParentLayout, @NonNull TextView textView,
      @NonNull TextView tvEarnDiscount, @NonNull TextView tvSetPhoneNumber,
      @NonNull TextView tvSignInOut) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteAccountIcon = deleteAccountIcon;
    this.deleteAccountText = deleteAccountText;
    this.deviderSelectProfile = deviderSelectProfile;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glH4 = glH4;
    this.glH5 = glH5;
    this.glH6 = glH6;
    this.glH7 = glH7;
    this.glH8 = glH8;
    this.glH9 = glH9;
    this.glV2 = glV2;
    this.glV3 = glV3;
    this.ivBtnBack = ivBtnBack;
    this.tabLayout = tabLayout;
    this.tabParentLayout = tabParentLayout;
    this.textView = textView;
    this.tvEarnDiscount = tvEarnDiscount;
    this.tvSetPhoneNumber = tvSetPhoneNumber;
    this.tvSignInOut = tvSignInOut;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the parent supplies only layout params; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    // Adds the root to the parent only after inflation has finished, and bind runs after that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rules: rootView must be a ConstraintLayout, or the final constructor call throws
   * ClassCastException even though every lookup passed.
   */
  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so only the first absent view is reported; if tab_layout and
    // textView are both absent, the message names tab_layout, and textView is only reported once
    // tab_layout is present.
    missingId: {
      id = R.id.delete;
      ConstraintLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Resource ids with underscores map to camelCase fields, so delete_account_icon becomes
      // deleteAccountIcon.
      id = R.id.delete_account_icon;
      ImageView deleteAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountIcon == null) {
        break missingId;
      }

      id = R.id.delete_account_text;
      TextView deleteAccountText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountText == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id but a different class
      // fails with ClassCastException at the assignment, not at the null check.
      id = R.id.devider_select_profile;
      View deviderSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (deviderSelectProfile == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.glH1;
      Guideline glH1 = ViewBindings.findChildViewById(rootView, id);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.glH2;
      Guideline glH2 = ViewBindings.findChildViewById(rootView, id);
      if (glH2 == null) {
        break missingId;
      }

      id = R.id.glH4;
      Guideline glH4 = ViewBindings.findChildViewById(rootView, id);
      if (glH4 == null) {
        break missingId;
      }

      id = R.id.glH5;
      Guideline glH5 = ViewBindings.findChildViewById(rootView, id);
      if (glH5 == null) {
        break missingId;
      }

      id = R.id.glH6;
      Guideline glH6 = ViewBindings.findChildViewById(rootView, id);
      if (glH6 == null) {
        break missingId;
      }

      id = R.id.glH7;
      Guideline glH7 = ViewBindings.findChildViewById(rootView, id);
      if (glH7 == null) {
        break missingId;
      }

      id = R.id.glH8;
      Guideline glH8 = ViewBindings.findChildViewById(rootView, id);
      if (glH8 == null) {
        break missingId;
      }

      id = R.id.glH9;
      Guideline glH9 = ViewBindings.findChildViewById(rootView, id);
      if (glH9 == null) {
        break missingId;
      }

      id = R.id.glV2;
      Guideline glV2 = ViewBindings.findChildViewById(rootView, id);
      if (glV2 == null) {
        break missingId;
      }

      id = R.id.glV3;
      Guideline glV3 = ViewBindings.findChildViewById(rootView, id);
      if (glV3 == null) {
        break missingId;
      }

      // Each lookup stores its id in id before searching, so a break always leaves the id of the
      // view that was not found.
      id = R.id.ivBtnBack;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      // Expects a TabLayout at R.id.tab_layout; any other view class there fails at the
      // assignment.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Bound as a ConstraintLayout from R.id.tabParentLayout.
      id = R.id.tabParentLayout;
      ConstraintLayout tabParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabParentLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvEarnDiscount;
      TextView tvEarnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDiscount == null) {
        break missingId;
      }

      id = R.id.tvSetPhoneNumber;
      TextView tvSetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPhoneNumber == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor means all twenty-four views were found.
      id = R.id.tvSignInOut;
      TextView tvSignInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInOut == null) {
        break missingId;
      }

      // Field order in this call must match the constructor's parameter order, since many
      // neighbouring parameters share a type and a swap would still compile.
      return new FragmentAccountDetailsBinding((ConstraintLayout) rootView, delete,
          deleteAccountIcon, deleteAccountText, deviderSelectProfile, divider2, divider3, divider4,
          glH1, glH2, glH4, glH5, glH6, glH7, glH8, glH9, glV2, glV3, ivBtnBack, tabLayout,
          tabParentLayout, textView, tvEarnDiscount, tvSetPhoneNumber, tvSignInOut);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that full name, for example a name ending in id/tvSignInOut when only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
