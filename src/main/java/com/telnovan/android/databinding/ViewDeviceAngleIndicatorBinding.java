/*
 * Binds the view_device_angle_indicator layout: a ConstraintLayout root holding an ImageView,
 * imIndicator, and a LinearLayout, llCalibrationBar. Either inflate overload inflates the layout
 * and passes its root to bind. bind finds imIndicator and then llCalibrationBar by id, and calls
 * the private constructor only when both are found. Any returned binding therefore holds both
 * views; a missing one makes bind throw a NullPointerException naming its id.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDeviceAngleIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imIndicator;

    @NonNull
    public final LinearLayout llCalibrationBar;

    /**
     * Assigns the three views without checks, relying on bind to have rejected missing ones.
     */
    private ViewDeviceAngleIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imIndicator, @NonNull LinearLayout llCalibrationBar) {
        this.rootView = rootView;
        this.imIndicator = imIndicator;
        this.llCalibrationBar = llCalibrationBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no container layout params until
     * the caller adds it somewhere.
     */
    @NonNull
    public static ViewDeviceAngleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeviceAngleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root instead of the parent, while
        // the parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.view_device_angle_indicator, parent, false);
        // A true attachToParent requires a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeviceAngleIndicatorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Lookups stop at the first failure; for example, if imIndicator is found but
        // llCalibrationBar is not, id holds R.id.llCalibrationBar and that name appears in the
        // message.
        missingId: {
            id = R.id.imIndicator;
            ImageView imIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imIndicator == null) {
                break missingId;
            }

            id = R.id.llCalibrationBar;
            LinearLayout llCalibrationBar = ViewBindings.findChildViewById(rootView, id);
            if (llCalibrationBar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other view type, even after both lookups succeed.
            return new ViewDeviceAngleIndicatorBinding((ConstraintLayout) rootView, imIndicator,
                    llCalibrationBar);
        }
        // getResourceName converts the int id into its full resource name for a readable exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
