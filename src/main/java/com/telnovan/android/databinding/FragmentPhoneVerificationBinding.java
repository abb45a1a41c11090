/*
 * Holds typed references to the views of the fragment_phone_verification layout, so callers reach
 * each view without id lookups or casts of their own. Callers get an instance from inflate, which
 * builds the tree from the layout resource and can add it to a parent, or from bind when the tree
 * already exists. Both paths end in bind, which resolves 35 child ids in a fixed order and passes
 * them, with the root, to the private constructor. The root must be a ConstraintLayout, and every
 * id must be present with its expected view class; otherwise bind throws rather than return a
 * partial binding. An instance keeps no state beyond these final references.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.hbb20.CountryCodePicker;
import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once by the private constructor, so a binding always points
 * at the tree it was built from. References for a new view tree need a new call to bind or
 * inflate.
 */
public final class FragmentPhoneVerificationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the very view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView checkboxNumberWarning;

    /**
     * Not found by an id lookup. bind stores the root view itself here, so this field and getRoot
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout clPhoneVerificationRoot;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final TextView countryCode;

    @NonNull
    public final TextView countryFlag;

    @NonNull
    public final AppCompatImageView countryFlagNew;

    @NonNull
    public final AppCompatImageView countryFlagSVG;

    /**
     * Typed as the CountryCodePicker widget from the com.hbb20 library. The cast in bind succeeds
     * only if the layout declares that class, or a subclass of it, under this id.
     */
    @NonNull
    public final CountryCodePicker cpp;

    @NonNull
    public final TextView description;

    /**
     * Declared as plain View, so bind does no cast for it and accepts any view class the layout
     * puts under this id.
     */
    @NonNull
    public final View deviderSelectProfile;

    /**
     * Also plain View: bind only checks that the id is present.
     */
    @NonNull
    public final View divider;

    /**
     * One of two EditText fields, with etPhoneNumber. bind throws ClassCastException if the layout
     * puts a view of another class under either id.
     */
    @NonNull
    public final EditText etCountryCode;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The seven Guideline fields from here through glV5 are ConstraintLayout helper views. They
     * are required like every other field, so a layout that drops one makes bind throw even if no
     * code reads that field.
     */
    @NonNull
    public final Guideline glH1;

    @NonNull
    public final Guideline glH17;

    @NonNull
    public final Guideline glH2;

    @NonNull
    public final Guideline glH3;

    @NonNull
    public final Guideline glV2;

    @NonNull
    public final Guideline glV3;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final ImageView ivBtnBack;

    /**
     * Nested ConstraintLayouts such as this one, selectCountry and tCLayout are found by id among
     * the root's descendants. clPhoneVerificationRoot is different, because it is the root.
     */
    @NonNull
    public final ConstraintLayout phoneNumberLayout;

    @NonNull
    public final TextView phoneNumberWarning;

    @NonNull
    public final ConstraintLayout selectCountry;

    @NonNull
    public final ConstraintLayout tCLayout;

    @NonNull
    public final TextView termsAndConditions;

    @NonNull
    public final TextView termsAndConditionsHeading;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tnc;

    @NonNull
    public final FrameLayout tncFrameLayout;

    @NonNull
    public final TextView tvBtnFinish;

    @NonNull
    public final TextView tvOnBoardSkip;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The argument order must match bind's constructor call exactly: many parameters share a
     * type, so a swap would still compile and silently bind the wrong views.
     */
    private FragmentPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull CheckBox checkbox,
            @NonNull TextView checkboxNumberWarning, @NonNull ConstraintLayout clPhoneVerificationRoot,
            @NonNull ImageView clear, @NonNull TextView countryCode, @NonNull TextView countryFlag,
            @NonNull AppCompatImageView countryFlagNew, @NonNull AppCompatImageView countryFlagSVG,
            @NonNull CountryCodePicker cpp, @NonNull TextView description,
            @NonNull View deviderSelectProfile, @NonNull View divider, @NonNull EditText etCountryCode,
            @NonNull EditText etPhoneNumber, @NonNull FrameLayout frameLayout, @NonNull Guideline glH1,
            @NonNull Guideline glH17, @NonNull Guideline glH2, @NonNull Guideline glH3,
            @NonNull Guideline glV2, @NonNull Guideline glV3, @NonNull Guideline glV5,
            @NonNull ImageView ivBtnBack, @NonNull ConstraintLayout phoneNumberLayout,
            @NonNull TextView phoneNumberWarning, @NonNull ConstraintLayout selectCountry,
            @NonNull ConstraintLayout tCLayout, @NonNull TextView termsAndConditions,
            @NonNull TextView termsAndConditionsHeading, @NonNull TextView textView,
            @NonNull TextView title, @NonNull TextView tnc, @NonNull FrameLayout tncFrameLayout,
            @NonNull TextView tvBtnFinish, @NonNull TextView tvOnBoardSkip) {
        // Plain assignments with no checks; bind, the only caller, guarantees non-null values.
        this.rootView = rootView;
        this.cardView = cardView;
        this.checkbox = checkbox;
        this.checkboxNumberWarning = checkboxNumberWarning;
        this.clPhoneVerificationRoot = clPhoneVerificationRoot;
        this.clear = clear;
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
        this.countryFlagNew = countryFlagNew;
        this.countryFlagSVG = countryFlagSVG;
        this.cpp = cpp;
        this.description = description;
        this.deviderSelectProfile = deviderSelectProfile;
        this.divider = divider;
        this.etCountryCode = etCountryCode;
        this.etPhoneNumber = etPhoneNumber;
        this.frameLayout = frameLayout;
        this.glH1 = glH1;
        this.glH17 = glH17;
        this.glH2 = glH2;
        this.glH3 = glH3;
        this.glV2 = glV2;
        this.glV3 = glV3;
        this.glV5 = glV5;
        this.ivBtnBack = ivBtnBack;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberWarning = phoneNumberWarning;
        this.selectCountry = selectCountry;
        this.tCLayout = tCLayout;
        this.termsAndConditions = termsAndConditions;
        this.termsAndConditionsHeading = termsAndConditionsHeading;
        this.textView = textView;
        this.title = title;
        this.tnc = tnc;
        this.tncFrameLayout = tncFrameLayout;
        this.tvBtnFinish = tvBtnFinish;
        this.tvOnBoardSkip = tvOnBoardSkip;
    }

    /**
     * Meets the ViewBinding contract by returning the root that bind received, typed as
     * ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the new tree is not added to any
     * container.
     */
    @NonNull
    public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false as attachToRoot even when the caller asked to attach. LayoutInflater then
        // returns the layout's own root view rather than parent, which bind needs for its
        // ConstraintLayout cast, while a non-null parent still supplies layout params for that
        // root.
        View root = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
        // Attaching by hand afterwards keeps the binding wrapped around the layout root. With
        // attachToParent true, root is added as parent's last child, and bind still receives root,
        // not parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate forms end here, so a layout missing a required view makes inflate throw
        // too.
        return bind(root);
    }

    /**
     * Works on a tree built elsewhere, such as one inflated earlier. rootView must be a
     * ConstraintLayout with every required id somewhere below it.
     */
    @NonNull
    public static FragmentPhoneVerificationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step writes it before searching, so when a
        // search fails, the value left here is exactly the id to report.
        int id;
        // The labeled block lets any failed null check fall through to the single throw after it,
        // while full success returns from deep inside. Only the first missing id is reported: if
        // gl_h2 and tnc were both absent, the message would name gl_h2, and tnc would surface only
        // after gl_h2 is restored.
        missingId: {
            // Set before the search rather than after, so a failure on this very lookup still
            // leaves the right id.
            id = R.id.cardView;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. The cast then narrows the result, so a view present under this id but of
            // another class makes bind throw ClassCastException instead of the
            // NullPointerException at the end.
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView != null) {
                id = R.id.checkbox;
                CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
                if (checkbox != null) {
                    id = R.id.checkbox_number_warning;
                    TextView checkboxNumberWarning = (TextView) ViewBindings.findChildViewById(rootView, R.id.checkbox_number_warning);
                    if (checkboxNumberWarning != null) {
                        // The root itself fills this field, so no id is set before it. The cast
                        // comes after three successful lookups, so a root that is not a
                        // ConstraintLayout fails here with ClassCastException only once cardView,
                        // checkbox and checkboxNumberWarning have been found.
                        ConstraintLayout clPhoneVerificationRoot = (ConstraintLayout) rootView;
                        id = R.id.clear;
                        ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear);
                        if (clear != null) {
                            id = R.id.country_code;
                            TextView countryCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_code);
                            if (countryCode != null) {
                                id = R.id.country_flag;
                                TextView countryFlag = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_flag);
                                if (countryFlag != null) {
                                    id = R.id.country_flag_new;
                                    AppCompatImageView countryFlagNew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.country_flag_new);
                                    if (countryFlagNew != null) {
                                        // The resource id is country_flag_s_v_g while the field is
                                        // countryFlagSVG. A missing-view message shows the
                                        // resource name, so search the layout for
                                        // country_flag_s_v_g.
                                        id = R.id.country_flag_s_v_g;
                                        AppCompatImageView countryFlagSVG = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.country_flag_s_v_g);
                                        if (countryFlagSVG != null) {
                                            id = R.id.cpp;
                                            CountryCodePicker cpp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, R.id.cpp);
                                            if (cpp != null) {
                                                id = R.id.description;
                                                TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
                                                if (description != null) {
                                                    id = R.id.devider_select_profile;
                                                    View deviderSelectProfile = ViewBindings.findChildViewById(rootView, R.id.devider_select_profile);
                                                    if (deviderSelectProfile != null) {
                                                        id = R.id.divider;
                                                        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                                                        if (divider != null) {
                                                            id = R.id.et_country_code;
                                                            EditText etCountryCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_country_code);
                                                            if (etCountryCode != null) {
                                                                id = R.id.et_phone_number;
                                                                EditText etPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_phone_number);
                                                                if (etPhoneNumber != null) {
                                                                    id = R.id.frame_layout;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout);
                                                                    if (frameLayout != null) {
                                                                        // The seven guidelines are checked in field order
                                                                        // glH1, glH17, glH2, glH3, glV2, glV3, glV5, not
                                                                        // numeric order. A missing gl_h17 is therefore
                                                                        // reported before a missing gl_h2.
                                                                        id = R.id.gl_h1;
                                                                        Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h1);
                                                                        if (glH1 != null) {
                                                                            id = R.id.gl_h17;
                                                                            Guideline glH17 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h17);
                                                                            if (glH17 != null) {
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
                                                                                                id = R.id.gl_v5;
                                                                                                Guideline glV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v5);
                                                                                                if (glV5 != null) {
                                                                                                    // Some ids keep camelCase resource names (ivBtnBack,
                                                                                                    // tCLayout, textView, tvBtnFinish, tvOnBoardSkip)
                                                                                                    // while most use underscores. The error message
                                                                                                    // shows whichever spelling the resource uses.
                                                                                                    id = R.id.ivBtnBack;
                                                                                                    ImageView ivBtnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBtnBack);
                                                                                                    if (ivBtnBack != null) {
                                                                                                        id = R.id.phone_number_layout;
                                                                                                        ConstraintLayout phoneNumberLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.phone_number_layout);
                                                                                                        if (phoneNumberLayout != null) {
                                                                                                            id = R.id.phone_number_warning;
                                                                                                            TextView phoneNumberWarning = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_number_warning);
                                                                                                            if (phoneNumberWarning != null) {
                                                                                                                id = R.id.select_country;
                                                                                                                ConstraintLayout selectCountry = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.select_country);
                                                                                                                if (selectCountry != null) {
                                                                                                                    id = R.id.tCLayout;
                                                                                                                    ConstraintLayout tCLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tCLayout);
                                                                                                                    if (tCLayout != null) {
                                                                                                                        id = R.id.terms_and_conditions;
                                                                                                                        TextView termsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_and_conditions);
                                                                                                                        if (termsAndConditions != null) {
                                                                                                                            id = R.id.terms_and_conditions_heading;
                                                                                                                            TextView termsAndConditionsHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_and_conditions_heading);
                                                                                                                            if (termsAndConditionsHeading != null) {
                                                                                                                                id = R.id.textView;
                                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                                                                                                                                if (textView != null) {
                                                                                                                                    id = R.id.title;
                                                                                                                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                                    if (title != null) {
                                                                                                                                        id = R.id.tnc;
                                                                                                                                        TextView tnc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tnc);
                                                                                                                                        if (tnc != null) {
                                                                                                                                            id = R.id.tnc_frame_layout;
                                                                                                                                            FrameLayout tncFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tnc_frame_layout);
                                                                                                                                            if (tncFrameLayout != null) {
                                                                                                                                                id = R.id.tvBtnFinish;
                                                                                                                                                TextView tvBtnFinish = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBtnFinish);
                                                                                                                                                if (tvBtnFinish != null) {
                                                                                                                                                    id = R.id.tvOnBoardSkip;
                                                                                                                                                    // Last lookup. If it returns null, id still holds
                                                                                                                                                    // tvOnBoardSkip's id for the message.
                                                                                                                                                    TextView tvOnBoardSkip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOnBoardSkip);
                                                                                                                                                    if (tvOnBoardSkip != null) {
                                                                                                                                                        // Reached only after all 35 lookups returned
                                                                                                                                                        // non-null, which is what makes the @NonNull on
                                                                                                                                                        // every field hold. rootView is cast again for the
                                                                                                                                                        // root parameter and also passed as
                                                                                                                                                        // clPhoneVerificationRoot, so both refer to one
                                                                                                                                                        // object.
                                                                                                                                                        return new FragmentPhoneVerificationBinding((ConstraintLayout) rootView, cardView, checkbox, checkboxNumberWarning, clPhoneVerificationRoot, clear, countryCode, countryFlag, countryFlagNew, countryFlagSVG, cpp, description, deviderSelectProfile, divider, etCountryCode, etPhoneNumber, frameLayout, glH1, glH17, glH2, glH3, glV2, glV3, glV5, ivBtnBack, phoneNumberLayout, phoneNumberWarning, selectCountry, tCLayout, termsAndConditions, termsAndConditionsHeading, textView, title, tnc, tncFrameLayout, tvBtnFinish, tvOnBoardSkip);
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
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry form, so a layout without cpp produces "Missing required view with
        // ID: com.telnovan.android:id/cpp".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
