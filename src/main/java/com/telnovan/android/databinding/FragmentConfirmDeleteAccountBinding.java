/*
 * Binds the fragment_confirm_delete_account tree. inflate builds it and bind collects the title,
 * description, cancel and confirm_delete text views and two guidelines into final fields. All of
 * these are required, and the root layout also serves as mainLayout.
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

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentConfirmDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirmDelete;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final Guideline glV3;

  /**
   * Same object as the private root, because bind passes rootView into both slots.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  private FragmentConfirmDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirmDelete, @NonNull TextView description,
      @NonNull Guideline glV2, @NonNull Guideline glV3, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmDelete = confirmDelete;
    this.description = description;
    this.glV2 = glV2;
    this.glV3 = glV3;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw below can name the first missing view, checked
    // in the order cancel, confirm_delete, description, gl_v2, gl_v3, title.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_delete;
      TextView confirmDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmDelete == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // The root is taken as mainLayout directly, with no lookup or null check. id stays at
      // R.id.gl_v3, which does no harm because nothing can break before the title lookup resets
      // it.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentConfirmDeleteAccountBinding((ConstraintLayout) rootView, cancel,
          confirmDelete, description, glV2, glV3, mainLayout, title);
    }
    // Example: with R.id.description absent, the block ends after the third lookup, so the message
    // names description even if title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
