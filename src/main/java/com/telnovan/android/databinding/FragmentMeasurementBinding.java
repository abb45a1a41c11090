/*
 * Holds typed references to the views of the fragment_measurement layout, so callers can reach
 * them without doing their own id lookups. A caller gets an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind directly on a root that
 * is already inflated. bind searches the root for each view and throws a NullPointerException
 * naming the first required id it cannot find. It passes every found view to the private
 * constructor. The binding keeps these references for its lifetime, and getRoot returns the same
 * root that bind was given.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and are set once by the private constructor, so the static bind method is
 * the only way to get an instance.
 */
public final class FragmentMeasurementBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMeasured;

  @NonNull
  public final ConstraintLayout clNotMeasured;

  /**
   * Points to the same object as the root rather than to a separate child, because bind assigns
   * the root view itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clSignInRoot;

  public final CardView cvTabletContainer;

  /**
   * Typed as a plain View, so any kind of view with this id passes bind.
   */
  @NonNull
  public final View deviderSelectProfile;

  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH10;

  @NonNull
  public final Guideline glH11;

  /**
   * Bound from gl_h1_2 and, like glH21, glV11 and glV21, left unchecked in bind, so it is null
   * when the layout lacks that id.
   */
  public final Guideline glH12;

  @NonNull
  public final Guideline glH2;

  /**
   * Optional: bound from gl_h2_1 and may be null.
   */
  public final Guideline glH21;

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
  public final Guideline glH9;

  @NonNull
  public final Guideline glV1;

  /**
   * Optional: bound from gl_v1_1 and may be null.
   */
  public final Guideline glV11;

  @NonNull
  public final Guideline glV12;

  @NonNull
  public final Guideline glV2;

  /**
   * Optional: bound from gl_v2_1 and may be null.
   */
  public final Guideline glV21;

  @NonNull
  public final Guideline glV22;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV6;

  @NonNull
  public final Guideline glV7;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnGetMeasurement;

  @NonNull
  public final TextView tvBtnGetReMeasurement;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLoginHeader;

  /**
   * Only stores references, because all lookup and validation happen in bind. bind passes the
   * views in the same order as these parameters, so adding or removing a view means changing the
   * field, this signature and the call in bind together.
   */
  private FragmentMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMeasured, @NonNull ConstraintLayout clNotMeasured,
      @NonNull ConstraintLayout clSignInRoot, CardView cvTabletContainer,
      @NonNull View deviderSelectProfile, @NonNull Guideline glH1, @NonNull Guideline glH10,
      @NonNull Guideline glH11, Guideline glH12, @NonNull Guideline glH2,
      Guideline glH21, @NonNull Guideline glH3, @NonNull Guideline glH4,
      @NonNull Guideline glH5, @NonNull Guideline glH6, @NonNull Guideline glH7,
      @NonNull Guideline glH8, @NonNull Guideline glH9, @NonNull Guideline glV1,
      Guideline glV11, @NonNull Guideline glV12, @NonNull Guideline glV2,
      Guideline glV21, @NonNull Guideline glV22, @NonNull Guideline glV5,
      @NonNull Guideline glV6, @NonNull Guideline glV7, @NonNull ImageView ivBtnClose,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView textView53, @NonNull TextView textView54,
      @NonNull TextView textView61, @NonNull TextView textView62, @NonNull TextView textView63,
      @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnGetMeasurement,
      @NonNull TextView tvBtnGetReMeasurement, @NonNull TextView tvLastTime,
      @NonNull TextView tvLoginHeader) {
    this.rootView = rootView;
    this.clMeasured = clMeasured;
    this.clNotMeasured = clNotMeasured;
    this.clSignInRoot = clSignInRoot;
    this.cvTabletContainer = cvTabletContainer;
    this.deviderSelectProfile = deviderSelectProfile;
    this.glH1 = glH1;
    this.glH10 = glH10;
    this.glH11 = glH11;
    this.glH12 = glH12;
    this.glH2 = glH2;
    this.glH21 = glH21;
    this.glH3 = glH3;
    this.glH4 = glH4;
    this.glH5 = glH5;
    this.glH6 = glH6;
    this.glH7 = glH7;
    this.glH8 = glH8;
    this.glH9 = glH9;
    this.glV1 = glV1;
    this.glV11 = glV11;
    this.glV12 = glV12;
    this.glV2 = glV2;
    this.glV21 = glV21;
    this.glV22 = glV22;
    this.glV5 = glV5;
    this.glV6 = glV6;
    this.glV7 = glV7;
    this.ivBtnClose = ivBtnClose;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnGetMeasurement = tvBtnGetMeasurement;
    this.tvBtnGetReMeasurement = tvBtnGetReMeasurement;
    this.tvLastTime = tvLastTime;
    this.tvLoginHeader = tvLoginHeader;
  }

  /**
   * Returns the view that bind received, which is also the object stored in clSignInRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this is the same
   * as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so that the returned view is the layout root and not the
    // parent; a non-null parent only supplies layout params here, and attaching is done in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_measurement, parent, false);
    // Adds the root as the parent's last child; with attachToParent true the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding the required ids, whether it
   * was just inflated or inflated elsewhere; each call does one descendant search per id and
   * returns a new binding.
   */
  @NonNull
  public static FragmentMeasurementBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that failed,
    // and the code after the block runs only after a break because the success path returns inside
    // it. Example: if gl_h10 is absent, the checks pass through gl_h1, id becomes R.id.gl_h10, the
    // lookup returns null, and the exception names gl_h10.
    missingId: {
      id = R.id.cl_measured;
      ConstraintLayout clMeasured = ViewBindings.findChildViewById(rootView, R.id.cl_measured);
      if (clMeasured == null) {
        break missingId;
      }

      id = R.id.cl_not_measured;
      ConstraintLayout clNotMeasured = ViewBindings.findChildViewById(rootView, R.id.cl_not_measured);
      if (clNotMeasured == null) {
        break missingId;
      }

      // The root itself fills clSignInRoot; the cast throws ClassCastException for a root of
      // another type before any later lookup runs.
      ConstraintLayout clSignInRoot = (ConstraintLayout) rootView;

      // id is still assigned for optional lookups, but with no null check they never break, so a
      // null card goes straight on to the constructor.
      id = R.id.cv_tablet_container;
      CardView cvTabletContainer = ViewBindings.findChildViewById(rootView, R.id.cv_tablet_container);

      id = R.id.devider_select_profile;
      View deviderSelectProfile = ViewBindings.findChildViewById(rootView, R.id.devider_select_profile);
      if (deviderSelectProfile == null) {
        break missingId;
      }

      id = R.id.gl_h1;
      Guideline glH1 = ViewBindings.findChildViewById(rootView, R.id.gl_h1);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.gl_h10;
      Guideline glH10 = ViewBindings.findChildViewById(rootView, R.id.gl_h10);
      if (glH10 == null) {
        break missingId;
      }

      id = R.id.gl_h11;
      Guideline glH11 = ViewBindings.findChildViewById(rootView, R.id.gl_h11);
      if (glH11 == null) {
        break missingId;
      }

      // Optional guideline: a null result is kept, not reported.
      id = R.id.gl_h1_2;
      Guideline glH12 = ViewBindings.findChildViewById(rootView, R.id.gl_h1_2);

      id = R.id.gl_h2;
      Guideline glH2 = ViewBindings.findChildViewById(rootView, R.id.gl_h2);
      if (glH2 == null) {
        break missingId;
      }

      // Optional guideline, kept even if null.
      id = R.id.gl_h2_1;
      Guideline glH21 = ViewBindings.findChildViewById(rootView, R.id.gl_h2_1);

      id = R.id.gl_h3;
      Guideline glH3 = ViewBindings.findChildViewById(rootView, R.id.gl_h3);
      if (glH3 == null) {
        break missingId;
      }

      id = R.id.gl_h4;
      Guideline glH4 = ViewBindings.findChildViewById(rootView, R.id.gl_h4);
      if (glH4 == null) {
        break missingId;
      }

      id = R.id.gl_h5;
      Guideline glH5 = ViewBindings.findChildViewById(rootView, R.id.gl_h5);
      if (glH5 == null) {
        break missingId;
      }

      id = R.id.gl_h6;
      Guideline glH6 = ViewBindings.findChildViewById(rootView, R.id.gl_h6);
      if (glH6 == null) {
        break missingId;
      }

      id = R.id.gl_h7;
      Guideline glH7 = ViewBindings.findChildViewById(rootView, R.id.gl_h7);
      if (glH7 == null) {
        break missingId;
      }

      id = R.id.gl_h8;
      Guideline glH8 = ViewBindings.findChildViewById(rootView, R.id.gl_h8);
      if (glH8 == null) {
        break missingId;
      }

      id = R.id.gl_h9;
      Guideline glH9 = ViewBindings.findChildViewById(rootView, R.id.gl_h9);
      if (glH9 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = ViewBindings.findChildViewById(rootView, R.id.gl_v1);
      if (glV1 == null) {
        break missingId;
      }

      // Optional guideline, kept even if null.
      id = R.id.gl_v1_1;
      Guideline glV11 = ViewBindings.findChildViewById(rootView, R.id.gl_v1_1);

      id = R.id.gl_v1_2;
      Guideline glV12 = ViewBindings.findChildViewById(rootView, R.id.gl_v1_2);
      if (glV12 == null) {
        break missingId;
      }

      id = R.id.gl_v2;
      Guideline glV2 = ViewBindings.findChildViewById(rootView, R.id.gl_v2);
      if (glV2 == null) {
        break missingId;
      }

      // Optional guideline, kept even if null.
      id = R.id.gl_v2_1;
      Guideline glV21 = ViewBindings.findChildViewById(rootView, R.id.gl_v2_1);

      id = R.id.gl_v2_2;
      Guideline glV22 = ViewBindings.findChildViewById(rootView, R.id.gl_v2_2);
      if (glV22 == null) {
        break missingId;
      }

      id = R.id.gl_v5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, R.id.gl_v5);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v6;
      Guideline glV6 = ViewBindings.findChildViewById(rootView, R.id.gl_v6);
      if (glV6 == null) {
        break missingId;
      }

      id = R.id.gl_v7;
      Guideline glV7 = ViewBindings.findChildViewById(rootView, R.id.gl_v7);
      if (glV7 == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, R.id.iv_btn_close);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, R.id.textView21);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, R.id.textView22);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, R.id.textView23);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, R.id.textView51);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, R.id.textView52);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, R.id.textView53);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, R.id.textView54);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, R.id.textView61);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, R.id.textView62);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, R.id.textView63);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, R.id.tv_btn_cancel);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_get_measurement;
      TextView tvBtnGetMeasurement = ViewBindings.findChildViewById(rootView, R.id.tv_btn_get_measurement);
      if (tvBtnGetMeasurement == null) {
        break missingId;
      }

      id = R.id.tv_btn_get_re_measurement;
      TextView tvBtnGetReMeasurement = ViewBindings.findChildViewById(rootView, R.id.tv_btn_get_re_measurement);
      if (tvBtnGetReMeasurement == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, R.id.tv_last_time);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_login_header;
      TextView tvLoginHeader = ViewBindings.findChildViewById(rootView, R.id.tv_login_header);
      if (tvLoginHeader == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view; the same root is passed both as
      // rootView and as clSignInRoot.
      return new FragmentMeasurementBinding((ConstraintLayout) rootView, clMeasured, clNotMeasured,
          clSignInRoot, cvTabletContainer, deviderSelectProfile, glH1, glH10, glH11, glH12, glH2,
          glH21, glH3, glH4, glH5, glH6, glH7, glH8, glH9, glV1, glV11, glV12, glV2, glV21, glV22,
          glV5, glV6, glV7, ivBtnClose, textView21, textView22, textView23, textView3, textView4,
          textView51, textView52, textView53, textView54, textView61, textView62, textView63,
          tvBtnCancel, tvBtnGetMeasurement, tvBtnGetReMeasurement, tvLastTime, tvLoginHeader);
    }
    // Turns the numeric id of the failed lookup into its resource name, in the package:type/entry
    // form, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is correct only because id was set just before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
