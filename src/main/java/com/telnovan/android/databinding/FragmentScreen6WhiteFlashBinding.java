/*
 * Wraps a layout that is a single FrameLayout with no required children, so binding needs no id
 * lookups. inflate creates it and passes it to bind, which checks the view for null and uses it as
 * both the root and viewWhiteFlash.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentScreen6WhiteFlashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * This is the root itself, not a child, so getRoot and this field are always the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout viewWhiteFlash;

    private FragmentScreen6WhiteFlashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewWhiteFlash) {
        this.rootView = rootView;
        this.viewWhiteFlash = viewWhiteFlash;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentScreen6WhiteFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScreen6WhiteFlashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        // group is used only for layout parameters, and a true attachToRoot needs it to be
        // non-null.
        View view = inflater.inflate(2131558525, group, false);
        if (attachToRoot) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentScreen6WhiteFlashBinding bind(@NonNull View view) {
        // With no children to find, the only failure cases are a null view or a root that is not a
        // FrameLayout. A null view throws a NullPointerException with the message rootView, and a
        // wrong root type throws a ClassCastException at the cast.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new FragmentScreen6WhiteFlashBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
