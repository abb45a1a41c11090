/*
 * Binds the views of the fragment_country_code tree. inflate builds it, and bind finds the
 * divider, two guidelines, a RecyclerView, an EditText, two ImageViews, a CardView and a title
 * TextView. All nine children are required, and the first one missing makes bind throw with its
 * resource name. The root layout is exposed only through getRoot.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final Guideline glV2;

  /**
   * bind sets no adapter or layout manager on this list, so it shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView rvCountryCode;

  /**
   * Only the reference is stored; bind attaches no text listener to this field.
   */
  @NonNull
  public final EditText searchCountry;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final ImageView slider;

  @NonNull
  public final TextView title;

  /**
   * Stores references that bind has already verified; no argument is checked here.
   */
  private FragmentCountryCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull Guideline glV1, @NonNull Guideline glV2, @NonNull RecyclerView rvCountryCode,
      @NonNull EditText searchCountry, @NonNull ImageView searchIcon,
      @NonNull CardView searchView, @NonNull ImageView slider, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.rvCountryCode = rvCountryCode;
    this.searchCountry = searchCountry;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.slider = slider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes resolve against it. Attaching is done
    // by addView below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both search_icon and title are missing, the
    // break at search_icon ends the block and title is never looked up.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.gl_v2;
      Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glV2 == null) {
        break missingId;
      }

      id = R.id.rv_country_code;
      // A view with this id that is not a RecyclerView makes the cast throw ClassCastException,
      // not the missing-view error.
      RecyclerView rvCountryCode = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCountryCode == null) {
        break missingId;
      }

      id = R.id.searchCountry;
      EditText searchCountry = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchCountry == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      CardView searchView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.slider;
      ImageView slider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, and only here is the root
      // cast to ConstraintLayout.
      return new FragmentCountryCodeBinding((ConstraintLayout) rootView, divider1, glV1, glV2,
          rvCountryCode, searchCountry, searchIcon, searchView, slider, title);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
