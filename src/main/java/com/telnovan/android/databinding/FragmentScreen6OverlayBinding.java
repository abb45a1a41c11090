/*
 * Binds an overlay layout with two text buttons and an image to typed fields. inflate creates the
 * layout and passes it to bind. bind looks up the three children in a fixed order and builds the
 * binding only if all are found. Unlike the other bindings here, the root is kept as a plain View,
 * so any root type is accepted.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentScreen6OverlayBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    
    @NonNull
    public final TextView buttonBack;
    
    @NonNull
    public final TextView buttonSkip;
    
    @NonNull
    public final ImageView ivOverlay;

    private FragmentScreen6OverlayBinding(@NonNull View rootView, @NonNull TextView buttonBack, @NonNull TextView buttonSkip, @NonNull ImageView ivOverlay) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonSkip = buttonSkip;
        this.ivOverlay = ivOverlay;
    }

    @Override 
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentScreen6OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScreen6OverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        // The inflater receives group only for layout parameters. Attaching is done by hand so
        // that bind gets the inflated view, and a true attachToRoot needs a non-null group.
        View view = inflater.inflate(2131558523, group, false);
        if (attachToRoot) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentScreen6OverlayBinding bind(@NonNull View view) {
        // Holds the id of the lookup under way. If the second button is missing, for example, id
        // has already moved to that button's id when the error path runs.
        int id = 2131361998;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361998);
        if (textView != null) {
            id = 2131361999;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131361999);
            if (textView2 != null) {
                id = 2131362837;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362837);
                if (imageView != null) {
                    // No cast on the root here, so a root of any View type is accepted as long as
                    // the three children exist.
                    return new FragmentScreen6OverlayBinding(view, textView, textView2, imageView);
                }
            }
        }
        // Names the first child that could not be found; getResourceName throws if id is not a
        // known resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
