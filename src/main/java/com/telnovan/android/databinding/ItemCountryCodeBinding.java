/*
 * Holds typed references to the four child views of the item_country_code layout plus its
 * ConstraintLayout root. inflate builds the tree, detached or attached on request, and passes the
 * root to bind. bind looks up country_name, divider1, flag and phone_code in that order and
 * throws, naming the first one absent.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView phoneCode;

  /**
   * Private and only reached from bind after all four views were found non-null.
   */
  private ItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull View divider1, @NonNull TextView flag,
      @NonNull TextView phoneCode) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.divider1 = divider1;
    this.flag = flag;
    this.phoneCode = phoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; if attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id.
    int id;
    // Every view here is required. With flag and phone_code both missing, only flag is reported,
    // because the search stops at the first break.
    missingId: {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.phone_code;
      TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ItemCountryCodeBinding((ConstraintLayout) rootView, countryName, divider1, flag,
          phoneCode);
    }
    // Only reached through a break, with id holding the missing view's identifier, which
    // getResourceName turns into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
