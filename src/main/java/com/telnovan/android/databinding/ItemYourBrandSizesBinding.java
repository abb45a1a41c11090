/*
 * Holds typed references to every view of the item_your_brand_sizes layout: a divider, six
 * guidelines, a circular brand image and four text views under a ConstraintLayout root. Both
 * inflate overloads end in bind, and callers with an already inflated view can call bind directly.
 * bind looks up each child by id in a fixed order and is the only caller of the private
 * constructor. As a result, every instance carries all twelve child views plus the root, or none
 * is built at all.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views for its whole life.
 */
public final class ItemYourBrandSizesBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline glH1;

    @NonNull
    public final Guideline glH2;

    @NonNull
    public final Guideline glV1;

    @NonNull
    public final Guideline glV2;

    @NonNull
    public final Guideline glV3;

    @NonNull
    public final Guideline glV4;

    @NonNull
    public final CircleImageView ivBrandImage;

    @NonNull
    public final TextView tvBrandName;

    @NonNull
    public final TextView tvBrandType;

    @NonNull
    public final TextView tvFit;

    @NonNull
    public final TextView tvSize;

    /**
     * Stores the views without checking them; the non-null guarantee comes from bind, which calls
     * this only after every lookup has succeeded.
     */
    private ItemYourBrandSizesBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull Guideline glH1, @NonNull Guideline glH2, @NonNull Guideline glV1,
            @NonNull Guideline glV2, @NonNull Guideline glV3, @NonNull Guideline glV4,
            @NonNull CircleImageView ivBrandImage, @NonNull TextView tvBrandName,
            @NonNull TextView tvBrandType, @NonNull TextView tvFit, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.divider = divider;
        this.glH1 = glH1;
        this.glH2 = glH2;
        this.glV1 = glV1;
        this.glV2 = glV2;
        this.glV3 = glV3;
        this.glV4 = glV4;
        this.ivBrandImage = ivBrandImage;
        this.tvBrandName = tvBrandName;
        this.tvBrandType = tvBrandType;
        this.tvFit = tvFit;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root gets no layout params from a
     * container and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ItemYourBrandSizesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYourBrandSizesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // for that parent while still returning the inflated view; with true it would return the
        // parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_your_brand_sizes, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYourBrandSizesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // A failed lookup breaks out of this block and skips the return, so the code after it runs
        // only with id holding the first id not found. For example, if gl_h2 is absent, divider
        // and gl_h1 succeed, id is left at R.id.gl_h2, and the message names gl_h2 even if later
        // views are also missing.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gl_h1;
            Guideline glH1 = ViewBindings.findChildViewById(rootView, id);
            if (glH1 == null) {
                break missingId;
            }

            id = R.id.gl_h2;
            Guideline glH2 = ViewBindings.findChildViewById(rootView, id);
            if (glH2 == null) {
                break missingId;
            }

            id = R.id.gl_v1;
            Guideline glV1 = ViewBindings.findChildViewById(rootView, id);
            if (glV1 == null) {
                break missingId;
            }

            id = R.id.gl_v2;
            Guideline glV2 = ViewBindings.findChildViewById(rootView, id);
            if (glV2 == null) {
                break missingId;
            }

            id = R.id.gl_v3;
            Guideline glV3 = ViewBindings.findChildViewById(rootView, id);
            if (glV3 == null) {
                break missingId;
            }

            id = R.id.gl_v4;
            Guideline glV4 = ViewBindings.findChildViewById(rootView, id);
            if (glV4 == null) {
                break missingId;
            }

            id = R.id.ivBrandImage;
            CircleImageView ivBrandImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandImage == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvBrandType;
            TextView tvBrandType = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandType == null) {
                break missingId;
            }

            id = R.id.tvFit;
            TextView tvFit = ViewBindings.findChildViewById(rootView, id);
            if (tvFit == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; a rootView of another type passes
            // every lookup and then fails here with ClassCastException.
            return new ItemYourBrandSizesBinding((ConstraintLayout) rootView, divider, glH1, glH2,
                    glV1, glV2, glV3, glV4, ivBrandImage, tvBrandName, tvBrandType, tvFit, tvSize);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
