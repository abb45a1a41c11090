/*
 * Binds a privacy policy screen layout to typed fields so callers can reach its views without
 * repeated lookups. The layout can be created and bound through inflate, or an existing view tree
 * can be wrapped through bind. Both paths end in bind, which looks up each required child by id in
 * a fixed order and passes the results to the private constructor. If any child is missing, no
 * instance is built and a NullPointerException names the first missing id. Every field is final,
 * so a binding always reflects the view tree it was built from.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class FragmentPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clSignInRoot;
    @NonNull
    public final View divider;
    /**
     * The ten guideline fields are filled in the order bind looks them up: glH1 to glH7, then
     * glV1, glV6 and glV7.
     */
    @NonNull
    public final Guideline glH1;
    @NonNull
    public final Guideline glH2;
    @NonNull
    public final Guideline glH3;
    @NonNull
    public final Guideline glH4;
    @NonNull
    public final Guideline glH5;
    @NonNull
    public final Guideline glH6;
    @NonNull
    public final Guideline glH7;
    @NonNull
    public final Guideline glV1;
    @NonNull
    public final Guideline glV6;
    @NonNull
    public final Guideline glV7;
    @NonNull
    public final ImageView ivBtnClose;
    @NonNull
    public final TextView or;
    /**
     * The twelve TextView fields are filled from the lookups in bind, in declaration order
     * starting with or.
     */
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv12;
    @NonNull
    public final TextView tv13;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv21;
    @NonNull
    public final TextView tvContactUs;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvQuestions;
    @NonNull
    public final TextView tvReadPP;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are matched by position alone, and most are of the same type (ten Guidelines,
     * twelve TextViews). Reordering either this list or the argument list in bind would silently
     * assign views to the wrong fields without any compile error.
     */
    private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSignInRoot, @NonNull View divider, @NonNull Guideline glH1, @NonNull Guideline glH2, @NonNull Guideline glH3, @NonNull Guideline glH4, @NonNull Guideline glH5, @NonNull Guideline glH6, @NonNull Guideline glH7, @NonNull Guideline glV1, @NonNull Guideline glV6, @NonNull Guideline glV7, @NonNull ImageView ivBtnClose, @NonNull TextView or, @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tvContactUs, @NonNull TextView tvHeader, @NonNull TextView tvQuestions, @NonNull TextView tvReadPP, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clSignInRoot = clSignInRoot;
        this.divider = divider;
        this.glH1 = glH1;
        this.glH2 = glH2;
        this.glH3 = glH3;
        this.glH4 = glH4;
        this.glH5 = glH5;
        this.glH6 = glH6;
        this.glH7 = glH7;
        this.glV1 = glV1;
        this.glV6 = glV6;
        this.glV7 = glV7;
        this.ivBtnClose = ivBtnClose;
        this.or = or;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv2 = tv2;
        this.tv21 = tv21;
        this.tvContactUs = tvContactUs;
        this.tvHeader = tvHeader;
        this.tvQuestions = tvQuestions;
        this.tvReadPP = tvReadPP;
        this.tvTitle = tvTitle;
    }

    /**
     * Gives the ConstraintLayout that bind received, which is the view a fragment or activity
     * would show.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        // The parent is passed so the inflater can build layout parameters for the root, but
        // attaching is done by hand. With attachToRoot set to true, LayoutInflater returns the
        // parent instead of the inflated view, and bind needs the inflated view.
        View view = inflater.inflate(2131558521, group, false);
        // When attachToRoot is true, group must not be null, because addView is called on it
        // directly.
        if (attachToRoot) {
            group.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout holding all required children,
     * whether or not inflate created it.
     */
    @NonNull
    public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
        // A root of any other type causes a ClassCastException here, before any child is looked
        // up.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = 2131362206;
        // Each lookup is nested inside the success of the one before it, so the first null stops
        // the search. Only when all twenty-four lookups succeed is the constructor reached.
        View divider = ViewBindings.findChildViewById(view, 2131362206);
        if (divider != null) {
            // id is updated before each lookup, so when a lookup fails, id still holds the id that
            // was just tried. For example, if the divider is found but the first guideline is not,
            // the error path reports the first guideline.
            id = 2131362384;
            // The cast assumes the view with this id is a Guideline; a view of another type with
            // the same id causes a ClassCastException, not the missing-view error.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362384);
            if (guideline != null) {
                id = 2131362398;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, 2131362398);
                if (guideline2 != null) {
                    id = 2131362415;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, 2131362415);
                    if (guideline3 != null) {
                        id = 2131362420;
                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, 2131362420);
                        if (guideline4 != null) {
                            id = 2131362434;
                            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, 2131362434);
                            if (guideline5 != null) {
                                id = 2131362439;
                                Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(view, 2131362439);
                                if (guideline6 != null) {
                                    id = 2131362441;
                                    Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(view, 2131362441);
                                    if (guideline7 != null) {
                                        id = 2131362448;
                                        Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(view, 2131362448);
                                        if (guideline8 != null) {
                                            id = 2131362524;
                                            Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(view, 2131362524);
                                            if (guideline9 != null) {
                                                id = 2131362525;
                                                Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(view, 2131362525);
                                                if (guideline10 != null) {
                                                    id = 2131362774;
                                                    // The close-button image must be an ImageView; the
                                                    // twelve lookups that follow must each find a
                                                    // TextView.
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362774);
                                                    if (imageView != null) {
                                                        id = 2131362986;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362986);
                                                        if (textView != null) {
                                                            id = 2131363277;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363277);
                                                            if (textView2 != null) {
                                                                id = 2131363278;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363278);
                                                                if (textView3 != null) {
                                                                    id = 2131363279;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363279);
                                                                    if (textView4 != null) {
                                                                        id = 2131363280;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363280);
                                                                        if (textView5 != null) {
                                                                            id = 2131363281;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363281);
                                                                            if (textView6 != null) {
                                                                                id = 2131363282;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131363282);
                                                                                if (textView7 != null) {
                                                                                    id = 2131363339;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131363339);
                                                                                    if (textView8 != null) {
                                                                                        id = 2131363355;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131363355);
                                                                                        if (textView9 != null) {
                                                                                            id = 2131363406;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131363406);
                                                                                            if (textView10 != null) {
                                                                                                id = 2131363407;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131363407);
                                                                                                if (textView11 != null) {
                                                                                                    id = 2131363421;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131363421);
                                                                                                    if (textView12 != null) {
                                                                                                        // The root is passed twice, first as the value for
                                                                                                        // getRoot and then as clSignInRoot.
                                                                                                        return new FragmentPrivacyPolicyBinding((ConstraintLayout) view, constraintLayout, divider, guideline, guideline2, guideline3, guideline4, guideline5, guideline6, guideline7, guideline8, guideline9, guideline10, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if id is not a known resource, so this line can fail before
        // the message is built.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
