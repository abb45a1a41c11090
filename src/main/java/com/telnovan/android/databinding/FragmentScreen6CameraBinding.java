/*
 * Wraps a camera-preview layout, giving typed access to its one TextureView. inflate creates the
 * layout and hands it to bind. bind requires a ConstraintLayout root containing the preview view,
 * and throws if that view is missing.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentScreen6CameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextureView textureviewCameraPreview;

    private FragmentScreen6CameraBinding(@NonNull ConstraintLayout rootView, @NonNull TextureView textureviewCameraPreview) {
        this.rootView = rootView;
        this.textureviewCameraPreview = textureviewCameraPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentScreen6CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScreen6CameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        // The parent supplies layout parameters only. Attaching is done separately, because the
        // inflater would otherwise return the parent, not this layout. A true attachToRoot
        // requires a non-null group.
        View view = inflater.inflate(2131558522, group, false);
        if (attachToRoot) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentScreen6CameraBinding bind(@NonNull View view) {
        // This single required child is looked up before the root is cast, so a missing preview is
        // reported even when the root type is also wrong.
        TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, 2131363240);
        if (textureView != null) {
            return new FragmentScreen6CameraBinding((ConstraintLayout) view, textureView);
        }
        // The message names the preview id, the only view this binding needs.
        String resourceName = view.getResources().getResourceName(2131363240);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
