/*
 * Wraps one inflated sign-in screen layout and gives typed, final references to its views, so
 * callers don't look each one up by ID. Both inflate overloads build the view tree and pass its
 * root to bind. Bind looks up every child by ID, checks the required ones in a fixed order, and
 * either calls the private constructor with all the views or throws for the first required view it
 * could not find. Views marked @Nullable are looked up without a check, so callers must handle
 * null for them. After construction the object only hands out the views it holds.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.telnovan.android.R;

/**
 * Holds views found once by bind, so no further ID lookups are needed. Each public field is final
 * and refers to the view found under the ID of the same name.
 */
public final class FragmentSignInBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, so it is the same view as clSignInRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout's root view itself rather than a child, because bind casts rootView to fill this
     * field.
     */
    @NonNull
    public final ConstraintLayout clSignInRoot;

    /**
     * Null when the inflated tree has no view with this ID, because bind looks it up without a
     * check. Test for null before each use.
     */
    @Nullable
    public final CardView cvTabletContainer;

    @NonNull
    public final View deviderSelectProfile;

    @NonNull
    public final EditText etEmailAddress;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final Guideline glH1;

    @NonNull
    public final Guideline glH10;

    @NonNull
    public final Guideline glH11;

    @NonNull
    public final Guideline glH12;

    /**
     * Optional like cvTabletContainer: bind stores whatever the lookup returns, which may be null.
     */
    @Nullable
    public final Guideline glH13;

    @NonNull
    public final Guideline glH2;

    /**
     * May be null: bind looks up gl_h_21 without a check.
     */
    @Nullable
    public final Guideline glH21;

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

    /**
     * May be null: bind does not check this lookup.
     */
    @Nullable
    public final Guideline glV11;

    @NonNull
    public final Guideline glV2;

    /**
     * May be null for the same reason as glV11.
     */
    @Nullable
    public final Guideline glV21;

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
    public final ImageView ivBtnClose;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvBtnLogin;

    @NonNull
    public final TextView tvCreateAccount;

    @NonNull
    public final TextView tvForgot;

    @NonNull
    public final TextView tvLoginHeader;

    @NonNull
    public final TextView tvResetPassword;

    /**
     * Private, so instances come only from bind after every required lookup has passed. The
     * arguments must follow the field order shown here, because bind passes them by position.
     */
    private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clSignInRoot, CardView cvTabletContainer,
        @NonNull View deviderSelectProfile, @NonNull EditText etEmailAddress,
        @NonNull EditText etPassword, @NonNull FrameLayout frameLayout,
        @NonNull FrameLayout frameLayout2, @NonNull Guideline glH1, @NonNull Guideline glH10,
        @NonNull Guideline glH11, @NonNull Guideline glH12, @Nullable Guideline glH13,
        @NonNull Guideline glH2, @Nullable Guideline glH21, @NonNull Guideline glH3,
        @NonNull Guideline glH4, @NonNull Guideline glH5, @NonNull Guideline glH6,
        @NonNull Guideline glH7, @NonNull Guideline glH8, @NonNull Guideline glH9,
        @NonNull Guideline glV1, @Nullable Guideline glV11, @NonNull Guideline glV2,
        @Nullable Guideline glV21, @NonNull Guideline glV3, @NonNull Guideline glV4,
        @NonNull Guideline glV5, @NonNull Guideline glV6, @NonNull Guideline glV7,
        @NonNull ImageView ivBtnClose, @NonNull TextView textView2, @NonNull TextView textView3,
        @NonNull TextView textView4, @NonNull TextView tvBtnLogin, @NonNull TextView tvCreateAccount,
        @NonNull TextView tvForgot, @NonNull TextView tvLoginHeader,
        @NonNull TextView tvResetPassword) {
        this.rootView = rootView;
        this.clSignInRoot = clSignInRoot;
        this.cvTabletContainer = cvTabletContainer;
        this.deviderSelectProfile = deviderSelectProfile;
        this.etEmailAddress = etEmailAddress;
        this.etPassword = etPassword;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.glH1 = glH1;
        this.glH10 = glH10;
        this.glH11 = glH11;
        this.glH12 = glH12;
        this.glH13 = glH13;
        this.glH2 = glH2;
        this.glH21 = glH21;
        this.glH3 = glH3;
        this.glH4 = glH4;
        this.glH5 = glH5;
        this.glH6 = glH6;
        this.glH7 = glH7;
        this.glH8 = glH8;
        this.glH9 = glH9;
        this.glV1 = glV1;
        this.glV11 = glV11;
        this.glV2 = glV2;
        this.glV21 = glV21;
        this.glV3 = glV3;
        this.glV4 = glV4;
        this.glV5 = glV5;
        this.glV6 = glV6;
        this.glV7 = glV7;
        this.ivBtnClose = ivBtnClose;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tvBtnLogin = tvBtnLogin;
        this.tvCreateAccount = tvCreateAccount;
        this.tvForgot = tvForgot;
        this.tvLoginHeader = tvLoginHeader;
        this.tvResetPassword = tvResetPassword;
    }

    /**
     * Returns the view given to bind. For the inflate overloads, that is the freshly inflated
     * root, whether or not it was added to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, the layout's root gets no
     * layout params from a parent, so it should be added to a container that sets its own.
     */
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, or addView below throws a
     * NullPointerException. If attachToParent is false, parent is used only to resolve the root's
     * layout params.
     */
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Always passes false here. When asked to attach, LayoutInflater returns the parent
        // instead of the new root, and bind needs the inflated root.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            // Adds the root by hand only after inflation, so the returned binding still wraps the
            // new root and not the parent.
            parent.addView(root);
        }
        // Runs the same lookups and checks as a direct call to bind, so a layout missing a
        // required view fails here with the same exception.
        return bind(root);
    }

    /**
     * Accepts a view tree that already exists, so it works for any view inflated from this layout.
     * It throws ClassCastException if rootView is not a ConstraintLayout. It throws
     * NullPointerException, naming the resource, for the first required ID that is not found.
     */
    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Any break out of this labeled block jumps to the error path below, carrying the last
        // value stored in id. Reaching the return inside the block means every required view was
        // found.
        missingId: {
            // The root has no ID lookup, so its presence is never checked. The cast alone decides
            // whether it fits.
            ConstraintLayout clSignInRoot = (ConstraintLayout) rootView;

            // Optional lookup: id is not updated here, so a missing card never triggers the error
            // path.
            CardView cvTabletContainer = ViewBindings.findChildViewById(rootView, R.id.cvTabletContainer);

            // id is set before each required lookup so that a break reports the correct view. For
            // example, if etPassword is missing, id holds R.id.etPassword when the block exits,
            // because the two lookups before it succeeded.
            id = R.id.deviderSelectProfile;
            View deviderSelectProfile = ViewBindings.findChildViewById(rootView, R.id.deviderSelectProfile);
            if (deviderSelectProfile == null) {
                break missingId;
            }

            id = R.id.etEmailAddress;
            EditText etEmailAddress = ViewBindings.findChildViewById(rootView, R.id.etEmailAddress);
            if (etEmailAddress == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, R.id.frameLayout2);
            if (frameLayout2 == null) {
                break missingId;
            }

            // The resource names use underscores, like gl_h_1, while the fields and locals drop
            // them, like glH1. Keep both in step when adding guidelines.
            id = R.id.gl_h_1;
            Guideline glH1 = ViewBindings.findChildViewById(rootView, R.id.gl_h_1);
            if (glH1 == null) {
                break missingId;
            }

            id = R.id.gl_h_10;
            Guideline glH10 = ViewBindings.findChildViewById(rootView, R.id.gl_h_10);
            if (glH10 == null) {
                break missingId;
            }

            id = R.id.gl_h_11;
            Guideline glH11 = ViewBindings.findChildViewById(rootView, R.id.gl_h_11);
            if (glH11 == null) {
                break missingId;
            }

            id = R.id.gl_h_12;
            Guideline glH12 = ViewBindings.findChildViewById(rootView, R.id.gl_h_12);
            if (glH12 == null) {
                break missingId;
            }

            // Optional, like cvTabletContainer: the guard is skipped, and id still holds
            // R.id.gl_h_12, which was just found.
            Guideline glH13 = ViewBindings.findChildViewById(rootView, R.id.gl_h_13);

            id = R.id.gl_h_2;
            Guideline glH2 = ViewBindings.findChildViewById(rootView, R.id.gl_h_2);
            if (glH2 == null) {
                break missingId;
            }

            // May be null. It is stored without a check, and the required checks continue with
            // gl_h_3.
            Guideline glH21 = ViewBindings.findChildViewById(rootView, R.id.gl_h_21);

            id = R.id.gl_h_3;
            Guideline glH3 = ViewBindings.findChildViewById(rootView, R.id.gl_h_3);
            if (glH3 == null) {
                break missingId;
            }

            id = R.id.gl_h_4;
            Guideline glH4 = ViewBindings.findChildViewById(rootView, R.id.gl_h_4);
            if (glH4 == null) {
                break missingId;
            }

            id = R.id.gl_h_5;
            Guideline glH5 = ViewBindings.findChildViewById(rootView, R.id.gl_h_5);
            if (glH5 == null) {
                break missingId;
            }

            id = R.id.gl_h_6;
            Guideline glH6 = ViewBindings.findChildViewById(rootView, R.id.gl_h_6);
            if (glH6 == null) {
                break missingId;
            }

            id = R.id.gl_h_7;
            Guideline glH7 = ViewBindings.findChildViewById(rootView, R.id.gl_h_7);
            if (glH7 == null) {
                break missingId;
            }

            id = R.id.gl_h_8;
            Guideline glH8 = ViewBindings.findChildViewById(rootView, R.id.gl_h_8);
            if (glH8 == null) {
                break missingId;
            }

            id = R.id.gl_h_9;
            Guideline glH9 = ViewBindings.findChildViewById(rootView, R.id.gl_h_9);
            if (glH9 == null) {
                break missingId;
            }

            id = R.id.gl_v_1;
            Guideline glV1 = ViewBindings.findChildViewById(rootView, R.id.gl_v_1);
            if (glV1 == null) {
                break missingId;
            }

            // Looked up without a check. A missing gl_v_11 leaves glV11 null without raising an
            // error.
            Guideline glV11 = ViewBindings.findChildViewById(rootView, R.id.gl_v_11);

            id = R.id.gl_v_2;
            Guideline glV2 = ViewBindings.findChildViewById(rootView, R.id.gl_v_2);
            if (glV2 == null) {
                break missingId;
            }

            // Like glV11, this may be null, and it is passed on to the constructor unchanged.
            Guideline glV21 = ViewBindings.findChildViewById(rootView, R.id.gl_v_21);

            id = R.id.gl_v_3;
            Guideline glV3 = ViewBindings.findChildViewById(rootView, R.id.gl_v_3);
            if (glV3 == null) {
                break missingId;
            }

            id = R.id.gl_v_4;
            Guideline glV4 = ViewBindings.findChildViewById(rootView, R.id.gl_v_4);
            if (glV4 == null) {
                break missingId;
            }

            id = R.id.gl_v_5;
            Guideline glV5 = ViewBindings.findChildViewById(rootView, R.id.gl_v_5);
            if (glV5 == null) {
                break missingId;
            }

            id = R.id.gl_v_6;
            Guideline glV6 = ViewBindings.findChildViewById(rootView, R.id.gl_v_6);
            if (glV6 == null) {
                break missingId;
            }

            id = R.id.gl_v_7;
            Guideline glV7 = ViewBindings.findChildViewById(rootView, R.id.gl_v_7);
            if (glV7 == null) {
                break missingId;
            }

            id = R.id.ivBtnClose;
            ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, R.id.ivBtnClose);
            if (ivBtnClose == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tvBtnLogin;
            TextView tvBtnLogin = ViewBindings.findChildViewById(rootView, R.id.tvBtnLogin);
            if (tvBtnLogin == null) {
                break missingId;
            }

            id = R.id.tvCreateAccount;
            TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, R.id.tvCreateAccount);
            if (tvCreateAccount == null) {
                break missingId;
            }

            id = R.id.tvForgot;
            TextView tvForgot = ViewBindings.findChildViewById(rootView, R.id.tvForgot);
            if (tvForgot == null) {
                break missingId;
            }

            id = R.id.tvLoginHeader;
            TextView tvLoginHeader = ViewBindings.findChildViewById(rootView, R.id.tvLoginHeader);
            if (tvLoginHeader == null) {
                break missingId;
            }

            // The last required check. Passing it means every required view was found and the
            // binding can be built.
            id = R.id.tvResetPassword;
            TextView tvResetPassword = ViewBindings.findChildViewById(rootView, R.id.tvResetPassword);
            if (tvResetPassword == null) {
                break missingId;
            }

            // rootView is cast a second time here, for the private root field. So rootView and
            // clSignInRoot always refer to the same object.
            return new FragmentSignInBinding((ConstraintLayout) rootView, clSignInRoot,
                    cvTabletContainer, deviderSelectProfile, etEmailAddress, etPassword,
                    frameLayout, frameLayout2, glH1, glH10, glH11, glH12, glH13, glH2, glH21, glH3,
                    glH4, glH5, glH6, glH7, glH8, glH9, glV1, glV11, glV2, glV21, glV3, glV4, glV5,
                    glV6, glV7, ivBtnClose, textView2, textView3, textView4, tvBtnLogin,
                    tvCreateAccount, tvForgot, tvLoginHeader, tvResetPassword);
        }
        // Reached only through a break. It turns the numeric ID into its resource name so the
        // message names the missing view, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast at bind time instead of giving null to fields marked @NonNull. The message
        // holds only the first missing ID, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
