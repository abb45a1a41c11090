/*
 * Binds the tooltip_mr layout, whose ConstraintLayout root holds a single ImageView with the id
 * tooltip_marker. Both inflate overloads lead to bind, and bind alone calls the private
 * constructor, so every instance holds a marker view that was actually found.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TooltipMrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tooltipMarker;

    private TooltipMrBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView tooltipMarker) {
        this.rootView = rootView;
        this.tooltipMarker = tooltipMarker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller places the root itself.
     */
    @NonNull
    public static TooltipMrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipMrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root; attaching is done
        // separately so that the inflated view, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.tooltip_mr, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipMrBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, any break out of this block reports tooltip_marker as the missing id.
        missingId: {
            id = R.id.tooltip_marker;
            ImageView tooltipMarker = ViewBindings.findChildViewById(rootView, id);
            if (tooltipMarker == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new TooltipMrBinding((ConstraintLayout) rootView, tooltipMarker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
