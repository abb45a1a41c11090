/*
 * Binds the views of the fragment_adjust_volume layout to typed final fields, so callers reach
 * them without repeated findViewById calls. Both inflate overloads inflate the layout and hand its
 * root to bind. bind casts the root to ConstraintLayout and looks up 33 children by id in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find. The root
 * is kept privately for getRoot and is also exposed as clSignInRoot. Fields are set once in the
 * private constructor, so each binding is fixed to one view tree.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentAdjustVolumeBinding implements ViewBinding {
    /**
     * Holds the same object as rootView: bind casts the root into it and does no child lookup for
     * it, so there is no separate view with this id to go missing.
     */
    @NonNull
    public final ConstraintLayout clSignInRoot;
    /**
     * Each Guideline field below is filled by bind from the child with the matching R.id name.
     * bind only calls the constructor when every lookup returned non-null, so none of these fields
     * is null on a built binding.
     */
    @NonNull
    public final Guideline glH1;
    @NonNull
    public final Guideline glH10;
    @NonNull
    public final Guideline glH11;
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
    public final Guideline glH8;
    @NonNull
    public final Guideline glH9;
    @NonNull
    public final Guideline glV1;
    @NonNull
    public final Guideline glV10;
    @NonNull
    public final Guideline glV12;
    @NonNull
    public final Guideline glV14;
    @NonNull
    public final Guideline glV15;
    @NonNull
    public final Guideline glV2;
    @NonNull
    public final Guideline glV3;
    @NonNull
    public final Guideline glV4;
    @NonNull
    public final Guideline glV5;
    @NonNull
    public final Guideline glV6;
    @NonNull
    public final Guideline glV7;
    @NonNull
    public final Guideline glV8;
    @NonNull
    public final Guideline glV9;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView ivProgressLeft;
    @NonNull
    public final ImageView ivProgressRight;
    /**
     * Nothing in this class reads or changes the SeekBar's progress or listeners; the owner of the
     * binding attaches those.
     */
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvBtnBack;
    @NonNull
    public final TextView tvPerfect;
    /**
     * Typed as ConstraintLayout, so bind's cast throws ClassCastException if the layout's root
     * element is a different view type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to get an instance. Many parameters share the Guideline
     * type, so swapping two arguments in bind's call still compiles but puts views in the wrong
     * fields; the order must match the call exactly.
     */
    private FragmentAdjustVolumeBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout clSignInRoot, @NonNull Guideline glH1,
                                        @NonNull Guideline glH10, @NonNull Guideline glH11, @NonNull Guideline glH2,
                                        @NonNull Guideline glH3, @NonNull Guideline glH4, @NonNull Guideline glH5,
                                        @NonNull Guideline glH6, @NonNull Guideline glH7, @NonNull Guideline glH8,
                                        @NonNull Guideline glH9, @NonNull Guideline glV1, @NonNull Guideline glV10,
                                        @NonNull Guideline glV12, @NonNull Guideline glV14, @NonNull Guideline glV15,
                                        @NonNull Guideline glV2, @NonNull Guideline glV3, @NonNull Guideline glV4,
                                        @NonNull Guideline glV5, @NonNull Guideline glV6, @NonNull Guideline glV7,
                                        @NonNull Guideline glV8, @NonNull Guideline glV9,
                                        @NonNull ImageView imageView13, @NonNull ImageView ivProgressLeft,
                                        @NonNull ImageView ivProgressRight, @NonNull SeekBar sbProgress,
                                        @NonNull TextView textView13, @NonNull TextView textView2,
                                        @NonNull TextView textView3, @NonNull TextView tvBtnBack,
                                        @NonNull TextView tvPerfect) {
        // rootView and clSignInRoot receive the same reference from bind.
        this.rootView = rootView;
        this.clSignInRoot = clSignInRoot;
        this.glH1 = glH1;
        this.glH10 = glH10;
        this.glH11 = glH11;
        this.glH2 = glH2;
        this.glH3 = glH3;
        this.glH4 = glH4;
        this.glH5 = glH5;
        this.glH6 = glH6;
        this.glH7 = glH7;
        this.glH8 = glH8;
        this.glH9 = glH9;
        this.glV1 = glV1;
        this.glV10 = glV10;
        this.glV12 = glV12;
        this.glV14 = glV14;
        this.glV15 = glV15;
        this.glV2 = glV2;
        this.glV3 = glV3;
        this.glV4 = glV4;
        this.glV5 = glV5;
        this.glV6 = glV6;
        this.glV7 = glV7;
        this.glV8 = glV8;
        this.glV9 = glV9;
        this.imageView13 = imageView13;
        this.ivProgressLeft = ivProgressLeft;
        this.ivProgressRight = ivProgressRight;
        this.sbProgress = sbProgress;
        this.textView13 = textView13;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvBtnBack = tvBtnBack;
        this.tvPerfect = tvPerfect;
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as its root is a ConstraintLayout
     * holding every listed id somewhere below it.
     */
    @NonNull
    public static FragmentAdjustVolumeBinding bind(@NonNull View rootView) {
        // The root layout itself serves as clSignInRoot
        ConstraintLayout clSignInRoot = (ConstraintLayout) rootView;
        // Declared outside the labeled block so it stays in scope at the throw, where it still
        // holds the id of the lookup that broke out.
        int id;
        // Any null result from ViewBindings.findChildViewById breaks out of this block to the throw. The lookups run in the
        // order written, so when several views are missing only the first one in that order is
        // reported.
        missingId:
        {
            // Example: if glH1 is found but glH10 is not, id is R.id.glH10 at the break, and the
            // message names glH10 even if later views are also absent.
            id = R.id.glH1;
            // findChildViewById returns null when no descendant has the id. A view with the id but
            // of another type fails at this cast with ClassCastException instead, so it never
            // reaches the missing-id message.
            Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH1 == null) {
                break missingId;
            }

            id = R.id.glH10;
            Guideline glH10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH10 == null) {
                break missingId;
            }

            id = R.id.glH11;
            Guideline glH11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH11 == null) {
                break missingId;
            }

            id = R.id.glH2;
            Guideline glH2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH2 == null) {
                break missingId;
            }

            id = R.id.glH3;
            Guideline glH3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH3 == null) {
                break missingId;
            }

            id = R.id.glH4;
            Guideline glH4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH4 == null) {
                break missingId;
            }

            id = R.id.glH5;
            Guideline glH5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH5 == null) {
                break missingId;
            }

            id = R.id.glH6;
            Guideline glH6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH6 == null) {
                break missingId;
            }

            id = R.id.glH7;
            Guideline glH7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH7 == null) {
                break missingId;
            }

            id = R.id.glH8;
            Guideline glH8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH8 == null) {
                break missingId;
            }

            id = R.id.glH9;
            Guideline glH9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glH9 == null) {
                break missingId;
            }

            // Vertical-named guidelines follow in the same text order as the horizontal ones:
            // glV10, glV12, glV14 and glV15 are looked up before glV2.
            id = R.id.glV1;
            Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV1 == null) {
                break missingId;
            }

            id = R.id.glV10;
            Guideline glV10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV10 == null) {
                break missingId;
            }

            id = R.id.glV12;
            Guideline glV12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV12 == null) {
                break missingId;
            }

            id = R.id.glV14;
            Guideline glV14 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV14 == null) {
                break missingId;
            }

            id = R.id.glV15;
            Guideline glV15 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV15 == null) {
                break missingId;
            }

            id = R.id.glV2;
            Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV2 == null) {
                break missingId;
            }

            id = R.id.glV3;
            Guideline glV3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV3 == null) {
                break missingId;
            }

            id = R.id.glV4;
            Guideline glV4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV4 == null) {
                break missingId;
            }

            id = R.id.glV5;
            Guideline glV5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV5 == null) {
                break missingId;
            }

            id = R.id.glV6;
            Guideline glV6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV6 == null) {
                break missingId;
            }

            id = R.id.glV7;
            Guideline glV7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV7 == null) {
                break missingId;
            }

            id = R.id.glV8;
            Guideline glV8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV8 == null) {
                break missingId;
            }

            id = R.id.glV9;
            Guideline glV9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glV9 == null) {
                break missingId;
            }

            // Lookups switch from guidelines to image, seek bar and text views; the same break
            // rule applies.
            id = R.id.imageView13;
            ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.ivProgressLeft;
            ImageView ivProgressLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProgressLeft == null) {
                break missingId;
            }

            id = R.id.ivProgressRight;
            ImageView ivProgressRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProgressRight == null) {
                break missingId;
            }

            // Cast to SeekBar, so a ProgressBar or another widget under this id fails with
            // ClassCastException.
            id = R.id.sbProgress;
            SeekBar sbProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tvBtnBack;
            TextView tvBtnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnBack == null) {
                break missingId;
            }

            // Last of the 33 lookups; passing this check means every required view was found.
            id = R.id.tvPerfect;
            TextView tvPerfect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPerfect == null) {
                break missingId;
            }

            // The return sits inside the labeled block, so the code after the block runs only
            // after a break. rootView is passed twice, once as the private root and once as
            // clSignInRoot.
            return new FragmentAdjustVolumeBinding((ConstraintLayout) rootView, clSignInRoot, glH1, glH10,
                    glH11, glH2, glH3, glH4, glH5, glH6, glH7, glH8, glH9, glV1, glV10, glV12, glV14,
                    glV15, glV2, glV3, glV4, glV5, glV6, glV7, glV8, glV9, imageView13, ivProgressLeft,
                    ivProgressRight, sbProgress, textView13, textView2, textView3, tvBtnBack, tvPerfect);
        }
        // getResourceName gives the full name in the form package:type/entry, for example
        // "com.telnovan.android:id/glH1". That reads more clearly in the exception than the raw
        // integer id would.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException even though the cause is a missing view, so callers
        // catching by type must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root's XML layout parameters are not resolved against any container, and
     * the returned view is not attached anywhere.
     */
    @NonNull
    public static FragmentAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the addView branch below is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while leaving the attach step to the next lines.
        View root = inflater.inflate(R.layout.fragment_adjust_volume, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        // Runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as clSignInRoot.
        return rootView;
    }
}
