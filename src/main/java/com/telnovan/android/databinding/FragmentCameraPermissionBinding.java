/*
 * Holds direct references to the views of the R.layout.fragment_camera_permission tree so callers
 * can reach them without repeated lookups. Both inflate overloads build that tree and pass its
 * root to bind. bind resolves each child by id, checks that the required ones exist, and hands
 * them all to the private constructor. Instances come only from bind, and every field is final, so
 * a binding stays tied to the single tree it was built from. glV1 and glv3 may be null; bind
 * throws if any other child is missing.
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

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the layout root
 * through getRoot.
 */
public final class FragmentCameraPermissionBinding implements ViewBinding {
  /**
   * This is the layout root, and bind passes the same object as clCamerPermission, so both fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCamerPermission;

  @NonNull
  public final ConstraintLayout clCameraAccessNeeded;

  @NonNull
  public final ConstraintLayout clCameraTime;

  @NonNull
  public final View deviderSelectProfile;

  /**
   * Not marked NonNull: bind stores whatever ViewBindings.findChildViewById returns for R.id.gl_v1 without a null check, so
   * callers must test this before use.
   */
  public final Guideline glV1;

  @NonNull
  public final Guideline glh1;

  @NonNull
  public final Guideline glh11;

  @NonNull
  public final Guideline glh12;

  @NonNull
  public final Guideline glh2;

  @NonNull
  public final Guideline glv1;

  @NonNull
  public final Guideline glv11;

  @NonNull
  public final Guideline glv12;

  @NonNull
  public final Guideline glv2;

  @NonNull
  public final Guideline glv21;

  @NonNull
  public final Guideline glv22;

  /**
   * Has no NonNull mark because bind never tests the R.id.glv3 lookup, so this field is null
   * whenever that view is absent.
   */
  public final Guideline glv3;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final TextView tvBtnContinue;

  @NonNull
  public final TextView tvBtnGoToSetting;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvGetMeasured;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind, which has already checked every required argument;
   * the constructor stores the references and checks nothing itself.
   */
  private FragmentCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCamerPermission, @NonNull ConstraintLayout clCameraAccessNeeded,
      @NonNull ConstraintLayout clCameraTime, @NonNull View deviderSelectProfile,
      Guideline glV1, @NonNull Guideline glh1,
      @NonNull Guideline glh11, @NonNull Guideline glh12, @NonNull Guideline glh2,
      @NonNull Guideline glv1, @NonNull Guideline glv11, @NonNull Guideline glv12,
      @NonNull Guideline glv2, @NonNull Guideline glv21, @NonNull Guideline glv22,
      Guideline glv3, @NonNull ImageView ivBtnClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIcon2, @NonNull TextView tvBtnContinue,
      @NonNull TextView tvBtnGoToSetting, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription2, @NonNull TextView tvGetMeasured, @NonNull TextView tvPath,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clCamerPermission = clCamerPermission;
    this.clCameraAccessNeeded = clCameraAccessNeeded;
    this.clCameraTime = clCameraTime;
    this.deviderSelectProfile = deviderSelectProfile;
    this.glV1 = glV1;
    this.glh1 = glh1;
    this.glh11 = glh11;
    this.glh12 = glh12;
    this.glh2 = glh2;
    this.glv1 = glv1;
    this.glv11 = glv11;
    this.glv12 = glv12;
    this.glv2 = glv2;
    this.glv21 = glv21;
    this.glv22 = glv22;
    this.glv3 = glv3;
    this.ivBtnClose = ivBtnClose;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.tvBtnContinue = tvBtnContinue;
    this.tvBtnGoToSetting = tvBtnGoToSetting;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvGetMeasured = tvGetMeasured;
    this.tvPath = tvPath;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the same ConstraintLayout object that the clCamerPermission field holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params suit that container. attachToRoot stays false
    // so the call returns the layout root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_camera_permission, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is added as the last
      // child of parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws even though the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree with this layout's ids, not only one built by inflate. rootView must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentCameraPermissionBinding bind(@NonNull View rootView) {
    // The root layout itself serves as clCamerPermission; glV1 and glv3 are optional and may be null.
    int id;
    // Each failed required lookup breaks out of this labelled block; only a run in which every
    // check passes reaches the return inside it.
    missingId: {
      // Lookups run in source order, and the first missing required view ends the block, so only
      // that view is reported even if later ones are also absent.
      id = R.id.cl_camera_access_needed;
      // If a view with this id exists but is not a ConstraintLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clCameraAccessNeeded = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCameraAccessNeeded == null) {
        break missingId;
      }

      id = R.id.cl_camera_time;
      ConstraintLayout clCameraTime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCameraTime == null) {
        break missingId;
      }

      id = R.id.deviderSelectProfile;
      View deviderSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (deviderSelectProfile == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and no null check follows, so a missing gl_v1 passes
      // through as null.
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v1);

      id = R.id.glh1;
      Guideline glh1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glh1 == null) {
        break missingId;
      }

      id = R.id.glh1_1;
      Guideline glh11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glh11 == null) {
        break missingId;
      }

      id = R.id.glh1_2;
      Guideline glh12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glh12 == null) {
        break missingId;
      }

      id = R.id.glh2;
      Guideline glh2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glh2 == null) {
        break missingId;
      }

      id = R.id.glv1;
      Guideline glv1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glv1 == null) {
        break missingId;
      }

      id = R.id.glv1_1;
      Guideline glv11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glv11 == null) {
        break missingId;
      }

      id = R.id.glv1_2;
      Guideline glv12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glv12 == null) {
        break missingId;
      }

      id = R.id.glv2;
      Guideline glv2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glv2 == null) {
        break missingId;
      }

      id = R.id.glv2_1;
      Guideline glv21 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glv21 == null) {
        break missingId;
      }

      id = R.id.glv2_2;
      Guideline glv22 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glv22 == null) {
        break missingId;
      }

      // Same optional pattern as gl_v1: no id update and no check, so glv3 may be null.
      Guideline glv3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glv3);

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_btn_continue;
      TextView tvBtnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnContinue == null) {
        break missingId;
      }

      id = R.id.tv_btn_go_to_setting;
      TextView tvBtnGoToSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGoToSetting == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description2;
      TextView tvDescription2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_get_measured;
      TextView tvGetMeasured = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetMeasured == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Only glV1 and glv3 can be null here;
      // every other value has passed its check.
      return new FragmentCameraPermissionBinding((ConstraintLayout) rootView,
          (ConstraintLayout) rootView, clCameraAccessNeeded, clCameraTime, deviderSelectProfile,
          glV1, glh1, glh11, glh12, glh2, glv1, glv11, glv12, glv2, glv21, glv22, glv3, ivBtnClose,
          ivIcon, ivIcon2, tvBtnContinue, tvBtnGoToSetting, tvDescription, tvDescription2,
          tvGetMeasured, tvPath, tvTitle, tvTitle2);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // tv_path is absent, id is R.id.tv_path and getResourceName gives its full package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, not at its first
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
