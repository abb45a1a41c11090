/*
 * Wraps a video layout whose FrameLayout root holds one TextureView. inflate creates the layout
 * and passes it to bind, which looks up the TextureView. bind throws a NullPointerException naming
 * the view's id when it is absent.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentScreen6VideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextureView tvVideo;

    private FragmentScreen6VideoBinding(@NonNull FrameLayout rootView, @NonNull TextureView tvVideo) {
        this.rootView = rootView;
        this.tvVideo = tvVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentScreen6VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScreen6VideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        // group only supplies layout parameters here. bind needs the inflated view, so attaching
        // happens afterwards, and only if group is non-null.
        View view = inflater.inflate(2131558524, group, false);
        if (attachToRoot) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentScreen6VideoBinding bind(@NonNull View view) {
        // Only one child is required; the field name tvVideo refers to this TextureView.
        TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, 2131363496);
        if (textureView != null) {
            // The root must be a FrameLayout, or this cast throws a ClassCastException after the
            // lookup has succeeded.
            return new FragmentScreen6VideoBinding((FrameLayout) view, textureView);
        }
        String resourceName = view.getResources().getResourceName(2131363496);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
