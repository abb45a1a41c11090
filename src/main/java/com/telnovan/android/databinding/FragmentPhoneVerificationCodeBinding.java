/*
 * Holds typed references to the views of the fragment_phone_verification_code layout, built the
 * same way as the phone verification binding above. inflate creates the tree from the layout
 * resource, can add it to a parent, and hands it to bind; bind can also be called on an existing
 * tree. bind casts the root to ConstraintLayout first, then resolves 22 ids in a fixed order. It
 * calls the private constructor only when all are found and throws for the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Its 23 public fields are final and set once, so a binding always refers to the tree it was built
 * from. A new tree needs a new bind call.
 */
public final class FragmentPhoneVerificationCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root view itself rather than a looked-up child, so it and getRoot return one
     * object.
     */
    @NonNull
    public final ConstraintLayout clPhoneVerificationCodeRoot;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final TextView codeNotReceivedTitle;

    @NonNull
    public final TextView description;

    /**
     * deviderSelectProfile and divider are plain View, so bind accepts any view class under those
     * ids without a cast.
     */
    @NonNull
    public final View deviderSelectProfile;

    @NonNull
    public final View divider;

    /**
     * The only EditText in this binding. bind throws ClassCastException if et_code names a view
     * that is not an EditText.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * This layout needs five guidelines (glH1, glH2, glH3, glV2 and glV3), checked in that order.
     * A missing one fails bind like any other view.
     */
    @NonNull
    public final Guideline glH1;

    @NonNull
    public final Guideline glH2;

    @NonNull
    public final Guideline glH3;

    @NonNull
    public final Guideline glV2;

    @NonNull
    public final Guideline glV3;

    @NonNull
    public final ImageView ivBtnBack;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final ConstraintLayout phoneNumberLayout;

    /**
     * requestNewCode uses a camelCase resource id, while the next two fields map from
     * resend_code_title and resend_code_title2. Those are the spellings a missing-view message
     * shows.
     */
    @NonNull
    public final TextView requestNewCode;

    @NonNull
    public final TextView resendCodeTitle;

    @NonNull
    public final TextView resendCodeTitle2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvBtnFinish;

    @NonNull
    public final TextView tvOnBoardSkip;

    /**
     * Private and called only from bind, after every argument has passed its null check. Arguments
     * must stay in the same order as bind's call, because most share the TextView or Guideline
     * type and a swap would compile unnoticed.
     */
    private FragmentPhoneVerificationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPhoneVerificationCodeRoot, @NonNull ImageView clear,
            @NonNull TextView codeNotReceivedTitle, @NonNull TextView description,
            @NonNull View deviderSelectProfile, @NonNull View divider, @NonNull EditText etCode,
            @NonNull FrameLayout frameLayout, @NonNull Guideline glH1, @NonNull Guideline glH2,
            @NonNull Guideline glH3, @NonNull Guideline glV2, @NonNull Guideline glV3,
            @NonNull ImageView ivBtnBack, @NonNull TextView phoneNumber,
            @NonNull ConstraintLayout phoneNumberLayout, @NonNull TextView requestNewCode,
            @NonNull TextView resendCodeTitle, @NonNull TextView resendCodeTitle2,
            @NonNull TextView textView, @NonNull TextView title, @NonNull TextView tvBtnFinish,
            @NonNull TextView tvOnBoardSkip) {
        // No null checks are repeated here because bind has already checked each value.
        this.rootView = rootView;
        this.clPhoneVerificationCodeRoot = clPhoneVerificationCodeRoot;
        this.clear = clear;
        this.codeNotReceivedTitle = codeNotReceivedTitle;
        this.description = description;
        this.deviderSelectProfile = deviderSelectProfile;
        this.divider = divider;
        this.etCode = etCode;
        this.frameLayout = frameLayout;
        this.glH1 = glH1;
        this.glH2 = glH2;
        this.glH3 = glH3;
        this.glV2 = glV2;
        this.glV3 = glV3;
        this.ivBtnBack = ivBtnBack;
        this.phoneNumber = phoneNumber;
        this.phoneNumberLayout = phoneNumberLayout;
        this.requestNewCode = requestNewCode;
        this.resendCodeTitle = resendCodeTitle;
        this.resendCodeTitle2 = resendCodeTitle2;
        this.textView = textView;
        this.title = title;
        this.tvBtnFinish = tvBtnFinish;
        this.tvOnBoardSkip = tvOnBoardSkip;
    }

    /**
     * Returns the root typed as ConstraintLayout, which satisfies ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the tree stays detached until the caller adds it.
     */
    @NonNull
    public static FragmentPhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent is optional unless attachToParent is true. In that case a null parent makes addView
     * throw NullPointerException.
     */
    @NonNull
    public static FragmentPhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case. root is then the layout's own
        // ConstraintLayout, not parent, while a given parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_phone_verification_code, parent, false);
        // With attachToParent true, root becomes parent's last child, and bind still receives
        // root.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing a required view therefore makes inflate throw as well.
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneVerificationCodeBinding bind(@NonNull View rootView) {
        // Set to each id just before its search, so after a failed search it names the view that
        // was missing.
        int id;
        // Any failed check drops out of this block to the throw; success returns from inside. Only
        // the first missing id is reported: with phone_number and title both absent, the message
        // names phone_number.
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // at once with ClassCastException, before id has been set.
            ConstraintLayout clPhoneVerificationCodeRoot = (ConstraintLayout) rootView;
            id = R.id.clear;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // The cast then turns a present view of the wrong class into ClassCastException rather
            // than the NullPointerException at the end.
            ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear);
            if (clear != null) {
                id = R.id.code_not_received_title;
                TextView codeNotReceivedTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.code_not_received_title);
                if (codeNotReceivedTitle != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
                    if (description != null) {
                        id = R.id.devider_select_profile;
                        View deviderSelectProfile = ViewBindings.findChildViewById(rootView, R.id.devider_select_profile);
                        if (deviderSelectProfile != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                            if (divider != null) {
                                id = R.id.et_code;
                                EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_code);
                                if (etCode != null) {
                                    id = R.id.frame_layout;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout);
                                    if (frameLayout != null) {
                                        id = R.id.gl_h1;
                                        Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h1);
                                        if (glH1 != null) {
                                            id = R.id.gl_h2;
                                            Guideline glH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h2);
                                            if (glH2 != null) {
                                                id = R.id.gl_h3;
                                                Guideline glH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h3);
                                                if (glH3 != null) {
                                                    id = R.id.gl_v2;
                                                    Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v2);
                                                    if (glV2 != null) {
                                                        id = R.id.gl_v3;
                                                        Guideline glV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v3);
                                                        if (glV3 != null) {
                                                            id = R.id.ivBtnBack;
                                                            ImageView ivBtnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBtnBack);
                                                            if (ivBtnBack != null) {
                                                                id = R.id.phone_number;
                                                                // phone_number is a TextView, distinct from the
                                                                // phone_number_layout container looked up next. Both
                                                                // ids must be present.
                                                                TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_number);
                                                                if (phoneNumber != null) {
                                                                    id = R.id.phone_number_layout;
                                                                    ConstraintLayout phoneNumberLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.phone_number_layout);
                                                                    if (phoneNumberLayout != null) {
                                                                        id = R.id.requestNewCode;
                                                                        TextView requestNewCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.requestNewCode);
                                                                        if (requestNewCode != null) {
                                                                            id = R.id.resend_code_title;
                                                                            TextView resendCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.resend_code_title);
                                                                            if (resendCodeTitle != null) {
                                                                                id = R.id.resend_code_title2;
                                                                                TextView resendCodeTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.resend_code_title2);
                                                                                if (resendCodeTitle2 != null) {
                                                                                    id = R.id.textView;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                                                                                    if (textView != null) {
                                                                                        id = R.id.title;
                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                        if (title != null) {
                                                                                            id = R.id.tvBtnFinish;
                                                                                            TextView tvBtnFinish = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBtnFinish);
                                                                                            if (tvBtnFinish != null) {
                                                                                                id = R.id.tvOnBoardSkip;
                                                                                                // Last lookup. If it returns null, id is left
                                                                                                // holding tvOnBoardSkip's id for the message.
                                                                                                TextView tvOnBoardSkip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOnBoardSkip);
                                                                                                if (tvOnBoardSkip != null) {
                                                                                                    // Reached only after all 22 lookups succeeded, which
                                                                                                    // backs the @NonNull on every field. rootView is
                                                                                                    // passed both as the root and as
                                                                                                    // clPhoneVerificationCodeRoot.
                                                                                                    return new FragmentPhoneVerificationCodeBinding((ConstraintLayout) rootView, clPhoneVerificationCodeRoot, clear, codeNotReceivedTitle, description, deviderSelectProfile, divider, etCode, frameLayout, glH1, glH2, glH3, glV2, glV3, ivBtnBack, phoneNumber, phoneNumberLayout, requestNewCode, resendCodeTitle, resendCodeTitle2, textView, title, tvBtnFinish, tvOnBoardSkip);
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
        // Reached when a lookup returned null. For a layout without et_code, the message reads
        // "Missing required view with ID: com.telnovan.android:id/et_code".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
