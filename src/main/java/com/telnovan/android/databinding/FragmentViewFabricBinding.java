/*
 * Binds the views of the fragment_view_fabric layout to typed final fields, so callers reach each
 * child without their own id lookups. Both inflate overloads lead into bind: the first passes no
 * parent, and the second inflates against an optional parent and attaches the result itself. bind
 * then looks up each required child of the root by id. Only when every lookup returns non-null
 * does it call the private constructor, which stores the references; otherwise it throws with the
 * name of the first missing id. An instance holds nothing beyond these references, fixed at
 * construction.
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

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the private constructor. A binding therefore keeps
 * pointing at the views that bind found, and does not follow later changes to the tree, such as a
 * child that is removed or replaced afterwards.
 */
public final class FragmentViewFabricBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot, which the override below shows
     * ViewBinding declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View rather than a subclass, so bind applies no cast here and accepts any
     * view class under devider_select_profile. Callers get only View methods unless they cast.
     */
    @NonNull
    public final View deviderSelectProfile;

    /**
     * glH0 through glH10 are eleven Guideline fields, and glV1 through glV8 below are eight more.
     * All of them stay non-null because bind calls the constructor only after finding each one.
     */
    @NonNull
    public final Guideline glH0;

    @NonNull
    public final Guideline glH1;

    /**
     * glH10 sits between glH1 and glH2 here, in the constructor and in bind, following name order
     * rather than numeric order. Keep that order in mind when matching arguments to parameters.
     */
    @NonNull
    public final Guideline glH10;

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

    /**
     * The glV numbering starts at 1, unlike glH, which starts at 0; there is no glV0 field or
     * lookup.
     */
    @NonNull
    public final Guideline glV1;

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

    /**
     * The three ImageView fields are cast from the result of findChildViewById in bind. A view of
     * another class under iv_btn_close, ivVest or oval makes bind throw ClassCastException instead
     * of the missing-view exception.
     */
    @NonNull
    public final ImageView ivBtnClose;

    /**
     * bind looks this view up as R.id.ivVest, matching the field name exactly, while most fields
     * map to snake_case ids such as R.id.iv_btn_close. Each spelling has to match the layout for
     * bind to find the view.
     */
    @NonNull
    public final ImageView ivVest;

    @NonNull
    public final ImageView oval;

    /**
     * The five TextView fields are cast the same way in bind. tvLoginHeader, like ivVest, uses a
     * camelCase id, while the others use snake_case ids.
     */
    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLoginHeader;

    @NonNull
    public final TextView tvLooksGood;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are positional and many share the Guideline type, so swapping two at the call in
     * bind still compiles and silently stores a view in the wrong field. The field declaration
     * order, this parameter order and the argument order in bind must all stay aligned.
     */
    private FragmentViewFabricBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View deviderSelectProfile, @NonNull Guideline glH0,
                                      @NonNull Guideline glH1, @NonNull Guideline glH10,
                                      @NonNull Guideline glH2, @NonNull Guideline glH3,
                                      @NonNull Guideline glH4, @NonNull Guideline glH5,
                                      @NonNull Guideline glH6, @NonNull Guideline glH7,
                                      @NonNull Guideline glH8, @NonNull Guideline glH9,
                                      @NonNull Guideline glV1, @NonNull Guideline glV2,
                                      @NonNull Guideline glV3, @NonNull Guideline glV4,
                                      @NonNull Guideline glV5, @NonNull Guideline glV6,
                                      @NonNull Guideline glV7, @NonNull Guideline glV8,
                                      @NonNull ImageView ivBtnClose, @NonNull ImageView ivVest,
                                      @NonNull ImageView oval, @NonNull TextView tvDescription,
                                      @NonNull TextView tvLoginHeader, @NonNull TextView tvLooksGood,
                                      @NonNull TextView tvTemp, @NonNull TextView tvTitle) {
        // Stores each reference as given, with no null check here. The non-null guarantee comes
        // from bind, which tests each value before calling.
        this.rootView = rootView;
        this.deviderSelectProfile = deviderSelectProfile;
        this.glH0 = glH0;
        this.glH1 = glH1;
        this.glH10 = glH10;
        this.glH2 = glH2;
        this.glH3 = glH3;
        this.glH4 = glH4;
        this.glH5 = glH5;
        this.glH6 = glH6;
        this.glH7 = glH7;
        this.glH8 = glH8;
        this.glH9 = glH9;
        this.glV1 = glV1;
        this.glV2 = glV2;
        this.glV3 = glV3;
        this.glV4 = glV4;
        this.glV5 = glV5;
        this.glV6 = glV6;
        this.glV7 = glV7;
        this.glV8 = glV8;
        this.ivBtnClose = ivBtnClose;
        this.ivVest = ivVest;
        this.oval = oval;
        this.tvDescription = tvDescription;
        this.tvLoginHeader = tvLoginHeader;
        this.tvLooksGood = tvLooksGood;
        this.tvTemp = tvTemp;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same ConstraintLayout object that bind received and cast once, so repeated calls
     * hand back that one instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot()  {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     * The caller must add getRoot() to a parent itself before it can show.
     */
    @NonNull
    public static FragmentViewFabricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView is called on the
     * null parent and throws NullPointerException. A non-null parent with false still lets the
     * inflater build layout params for the root without adding it.
     */
    @NonNull
    public static FragmentViewFabricBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because with true
        // LayoutInflater.inflate returns the parent instead of the layout's root. bind needs the
        // layout root itself as its ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_view_fabric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child or a wrong view type surfaces from bind here, after root may already
        // have been added to parent.
        return bind(root);
    }

    /**
     * Accepts a view already inflated elsewhere. rootView must be a ConstraintLayout or the cast
     * before construction throws ClassCastException, and that cast runs only after every child
     * lookup has succeeded.
     */
    @NonNull
    public static FragmentViewFabricBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the id of the first missing one ends up in the exception.
        int id;
        // Setting id before each lookup, not after it, keeps id equal to the failing lookup when a
        // branch falls through to the throw below.
        id = R.id.devider_select_profile;
        View deviderSelectProfile = ViewBindings.findChildViewById(rootView, R.id.devider_select_profile);
        if (deviderSelectProfile != null) {
            // Example: if devider_select_profile is found but gl_h_0 is not, id was set to
            // R.id.gl_h_0 on this line and the null test fails. Every enclosing if is then
            // skipped, the message names gl_h_0, and the later children are never looked up.
            id = R.id.gl_h_0;
            Guideline glH0 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_0);
            if (glH0 != null) {
                id = R.id.gl_h_1;
                Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_1);
                if (glH1 != null) {
                    id = R.id.gl_h_10;
                    Guideline glH10 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_10);
                    if (glH10 != null) {
                        id = R.id.gl_h_2;
                        Guideline glH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_2);
                        if (glH2 != null) {
                            id = R.id.gl_h_3;
                            Guideline glH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_3);
                            if (glH3 != null) {
                                id = R.id.gl_h_4;
                                Guideline glH4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_4);
                                if (glH4 != null) {
                                    id = R.id.gl_h_5;
                                    Guideline glH5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_5);
                                    if (glH5 != null) {
                                        id = R.id.gl_h_6;
                                        Guideline glH6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_6);
                                        if (glH6 != null) {
                                            id = R.id.gl_h_7;
                                            Guideline glH7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_7);
                                            if (glH7 != null) {
                                                id = R.id.gl_h_8;
                                                Guideline glH8 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_8);
                                                if (glH8 != null) {
                                                    id = R.id.gl_h_9;
                                                    Guideline glH9 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_h_9);
                                                    if (glH9 != null) {
                                                        id = R.id.gl_v_1;
                                                        Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_1);
                                                        if (glV1 != null) {
                                                            id = R.id.gl_v_2;
                                                            Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_2);
                                                            if (glV2 != null) {
                                                                id = R.id.gl_v_3;
                                                                Guideline glV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_3);
                                                                if (glV3 != null) {
                                                                    id = R.id.gl_v_4;
                                                                    Guideline glV4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_4);
                                                                    if (glV4 != null) {
                                                                        id = R.id.gl_v_5;
                                                                        Guideline glV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_5);
                                                                        if (glV5 != null) {
                                                                            id = R.id.gl_v_6;
                                                                            Guideline glV6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_6);
                                                                            if (glV6 != null) {
                                                                                id = R.id.gl_v_7;
                                                                                Guideline glV7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_7);
                                                                                if (glV7 != null) {
                                                                                    id = R.id.gl_v_8;
                                                                                    Guideline glV8 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_v_8);
                                                                                    if (glV8 != null) {
                                                                                        id = R.id.iv_btn_close;
                                                                                        ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_btn_close);
                                                                                        if (ivBtnClose != null) {
                                                                                            id = R.id.ivVest;
                                                                                            ImageView ivVest = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVest);
                                                                                            if (ivVest != null) {
                                                                                                id = R.id.oval;
                                                                                                ImageView oval = (ImageView) ViewBindings.findChildViewById(rootView, R.id.oval);
                                                                                                if (oval != null) {
                                                                                                    id = R.id.tv_description;
                                                                                                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_description);
                                                                                                    if (tvDescription != null) {
                                                                                                        id = R.id.tvLoginHeader;
                                                                                                        TextView tvLoginHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLoginHeader);
                                                                                                        if (tvLoginHeader != null) {
                                                                                                            id = R.id.tv_looks_good;
                                                                                                            TextView tvLooksGood = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_looks_good);
                                                                                                            if (tvLooksGood != null) {
                                                                                                                id = R.id.tv_temp;
                                                                                                                TextView tvTemp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp);
                                                                                                                if (tvTemp != null) {
                                                                                                                    id = R.id.tv_title;
                                                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                                                    if (tvTitle != null) {
                                                                                                                        // Reached only when all 28 child lookups returned
                                                                                                                        // non-null. The argument order here must match the
                                                                                                                        // constructor's parameter order exactly.
                                                                                                                        return new FragmentViewFabricBinding((ConstraintLayout) rootView, deviderSelectProfile,
                                                                                                                                glH0, glH1, glH10, glH2, glH3, glH4, glH5, glH6, glH7, glH8, glH9, glV1,
                                                                                                                                glV2, glV3, glV4, glV5, glV6, glV7, glV8, ivBtnClose, ivVest, oval,
                                                                                                                                tvDescription, tvLoginHeader, tvLooksGood, tvTemp, tvTitle);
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
        // getResourceName turns the numeric id into its full resource name, with package, type and
        // entry together, so the message identifies the view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means bind and both inflate overloads never
        // return null, in line with their @NonNull results.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
