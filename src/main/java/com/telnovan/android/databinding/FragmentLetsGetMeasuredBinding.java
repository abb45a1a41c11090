/*
 * Connects the views of the fragment_lets_get_measured layout to typed, public final fields, so
 * callers can reach them without their own id lookups. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up each child by id, casts it to its expected type and
 * passes everything positionally to the private constructor. Most views are required: bind stops
 * at the first absent one and throws a NullPointerException that names its id. The remaining views
 * are fetched without a check, so the binding still forms when they are absent and those fields
 * hold null; the root must be a ConstraintLayout and is returned by getRoot.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private. Every field is final, so a
 * binding is a fixed snapshot of the views found when bind ran and does not follow later changes
 * to the tree.
 */
public final class FragmentLetsGetMeasuredBinding implements ViewBinding {
    /**
     * Same object that bind received and cast to ConstraintLayout, and also stored in
     * clSignInRoot, so the two always refer to one view; it is reachable from outside only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required view: bind throws before construction if no child with id cardContainer exists, so
     * in a built binding this field is never null. The same holds for every field marked NonNull
     * here, except rootView and clSignInRoot, which are the root itself rather than a looked-up
     * child.
     */
    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout cl12;

    @NonNull
    public final ConstraintLayout clContainerMeasurementReportOnBoarding;

    @NonNull
    public final ConstraintLayout clMeasurementReportLLMen;

    /**
     * Not found by id. bind fills it by casting the root view itself, so it is the same object
     * getRoot returns, and no missing-view check ever applies to it.
     */
    @NonNull
    public final ConstraintLayout clSignInRoot;

    /**
     * Typed ConstraintLayout, unlike cv2 and cv3, which are CardView. bind casts the view with id
     * cv1 to ConstraintLayout, so that id must sit on a ConstraintLayout or a subclass, or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout cv1;

    /**
     * Found under the id cv1_line; underscore ids map to camel-case field names here and in the
     * other groups below.
     */
    @NonNull
    public final ImageView cv1Line;

    @NonNull
    public final CardView cv2;

    @NonNull
    public final CardView cv3;

    /**
     * Held as plain View and fetched without a cast, so a view of any type that carries the id
     * devider_select_profile satisfies bind.
     */
    @NonNull
    public final View deviderSelectProfile;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    /**
     * The chest, neck and shirt sleeve groups each hold three H-numbered and seven V-numbered
     * guidelines, and all thirty are required, so a layout that lacks any one of them makes bind
     * throw.
     */
    @NonNull
    public final Guideline guidelineChestH1;

    @NonNull
    public final Guideline guidelineChestH2;

    @NonNull
    public final Guideline guidelineChestH3;

    @NonNull
    public final Guideline guidelineChestV1;

    @NonNull
    public final Guideline guidelineChestV2;

    @NonNull
    public final Guideline guidelineChestV3;

    @NonNull
    public final Guideline guidelineChestV4;

    @NonNull
    public final Guideline guidelineChestV5;

    @NonNull
    public final Guideline guidelineChestV6;

    @NonNull
    public final Guideline guidelineChestV7;

    @NonNull
    public final Guideline guidelineH2;

    @NonNull
    public final Guideline guidelineH3;

    @NonNull
    public final Guideline guidelineH4;

    /**
     * Field names in the neck and shirt sleeve groups continue in lowercase after guideline, while
     * their ids are guideline_neck_* and guideline_shirt_sleeve_*; code must use the field names
     * exactly as spelled here.
     */
    @NonNull
    public final Guideline guidelineneckH1;

    @NonNull
    public final Guideline guidelineneckH2;

    @NonNull
    public final Guideline guidelineneckH3;

    @NonNull
    public final Guideline guidelineneckV1;

    @NonNull
    public final Guideline guidelineneckV2;

    @NonNull
    public final Guideline guidelineneckV3;

    @NonNull
    public final Guideline guidelineneckV4;

    @NonNull
    public final Guideline guidelineneckV5;

    @NonNull
    public final Guideline guidelineneckV6;

    @NonNull
    public final Guideline guidelineneckV7;

    @NonNull
    public final Guideline guidelineshirtSleeveH1;

    @NonNull
    public final Guideline guidelineshirtSleeveH2;

    @NonNull
    public final Guideline guidelineshirtSleeveH3;

    @NonNull
    public final Guideline guidelineshirtSleeveV1;

    @NonNull
    public final Guideline guidelineshirtSleeveV2;

    @NonNull
    public final Guideline guidelineshirtSleeveV3;

    @NonNull
    public final Guideline guidelineshirtSleeveV4;

    @NonNull
    public final Guideline guidelineshirtSleeveV5;

    @NonNull
    public final Guideline guidelineshirtSleeveV6;

    @NonNull
    public final Guideline guidelineshirtSleeveV7;

    @NonNull
    public final Guideline guidelinev1;

    @NonNull
    public final Guideline guidelinev2;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow1;

    @NonNull
    public final ImageView ivArrow2;

    @NonNull
    public final ImageView ivBtnClose;

    @NonNull
    public final ImageView ivChestIcon;

    /**
     * A TextView despite the iv prefix that its neighbours use for ImageView fields; bind casts
     * the view with id ivItemTitle2 to TextView.
     */
    @NonNull
    public final TextView ivItemTitle2;

    @NonNull
    public final ImageView ivNeckIcon;

    @NonNull
    public final ImageView ivShirtIcon;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView tvBtnGetMeasurement;

    @NonNull
    public final TextView tvCart;

    @NonNull
    public final TextView tvMeasurementReportDesc;

    @NonNull
    public final TextView tvMeasurementReportTitle;

    @NonNull
    public final TextView tvNeckSize;

    @NonNull
    public final TextView tvShirtSleeve;

    @NonNull
    public final TextView tvSuitSize;

    /**
     * Fields from here through glh4 carry no NonNull mark, as do cv5 and cv4 further down. bind
     * fetches these without a null check, so each may be null when the inflated layout lacks its
     * id, and code must check for null before use.
     */
    public final ImageView ivArrow3;

    public final ImageView ivArrow4;

    public final ImageView ivInseamIcon;

    public final ImageView ivPantWaistIcon;

    public final TextView tvInseam;

    public final TextView tvMeasurementReportDate;

    public final TextView tvPantWaist;

    public final TextView tvPantWaistValueLearn;

    /**
     * The inseam and pant waist groups follow the same pattern of three H and seven V guidelines
     * as the chest group. Unlike those, they are optional, so any subset of these twenty fields
     * can be null.
     */
    public final Guideline guidelineInseamH1;

    public final Guideline guidelineInseamH2;

    public final Guideline guidelineInseamH3;

    public final Guideline guidelineInseamV1;

    public final Guideline guidelineInseamV2;

    public final Guideline guidelineInseamV3;

    public final Guideline guidelineInseamV4;

    public final Guideline guidelineInseamV5;

    public final Guideline guidelineInseamV6;

    public final Guideline guidelineInseamV7;

    public final Guideline guidelinePantWaistH1;

    public final Guideline guidelinePantWaistH2;

    public final Guideline guidelinePantWaistH3;

    public final Guideline guidelinePantWaistV1;

    public final Guideline guidelinePantWaistV2;

    public final Guideline guidelinePantWaistV3;

    public final Guideline guidelinePantWaistV4;

    public final Guideline guidelinePantWaistV5;

    public final Guideline guidelinePantWaistV6;

    public final Guideline guidelinePantWaistV7;

    /**
     * glv1, glv2 and glh4 are optional, while glh1 to glh3 just below are required.
     */
    public final Guideline glv1;
    public final Guideline glv2;
    public final Guideline glh4;
    /**
     * glh1 to glh3 are required even though glh4 beside them is optional, so removing glh1, glh2
     * or glh3 from the layout makes bind throw.
     */
    @NonNull
    public final Guideline glh1;
    @NonNull
    public final Guideline glh2;
    @NonNull
    public final Guideline glh3;
    /**
     * cv5 and cv4 are optional CardViews, while cv2 and cv3 are required. cv5 is declared before
     * cv4, but the constructor and bind both take cv4 first.
     */
    public final CardView cv5;
    public final CardView cv4;
    /**
     * Only bind calls this constructor, passing views in exactly this order. The parameter order
     * differs from the field order: glh1 to glv2 come right after deviderSelectProfile, cv4 and
     * cv5 right after cv3, and the optional inseam and pant waist guidelines last. Most parameters
     * share the type Guideline, so swapping two of them still compiles but binds fields to the
     * wrong views. The NonNull marks are annotations only and are not checked at run time.
     */
    private FragmentLetsGetMeasuredBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CardView cardContainer, @NonNull ConstraintLayout cl12,
                                           @NonNull ConstraintLayout clContainerMeasurementReportOnBoarding,
                                           @NonNull ConstraintLayout clMeasurementReportLLMen,
                                           @NonNull ConstraintLayout clSignInRoot, @NonNull ConstraintLayout cv1,
                                           @NonNull ImageView cv1Line, @NonNull CardView cv2,
                                           @NonNull CardView cv3,CardView cv4,CardView cv5,
                                           @NonNull View deviderSelectProfile,  @NonNull Guideline glh1, @NonNull Guideline glh2, @NonNull Guideline glh3,Guideline glh4,Guideline glv1, Guideline glv2,
                                           @NonNull Guideline guideline1,
                                           @NonNull Guideline guideline5, @NonNull Guideline guideline6,
                                           @NonNull Guideline guideline7, @NonNull Guideline guideline8,
                                           @NonNull Guideline guideline9, @NonNull Guideline guidelineChestH1,
                                           @NonNull Guideline guidelineChestH2,
                                           @NonNull Guideline guidelineChestH3,
                                           @NonNull Guideline guidelineChestV1,
                                           @NonNull Guideline guidelineChestV2,
                                           @NonNull Guideline guidelineChestV3,
                                           @NonNull Guideline guidelineChestV4,
                                           @NonNull Guideline guidelineChestV5,
                                           @NonNull Guideline guidelineChestV6,
                                           @NonNull Guideline guidelineChestV7,
                                           @NonNull Guideline guidelineH2,
                                           @NonNull Guideline guidelineH3, @NonNull Guideline guidelineH4,
                                           @NonNull Guideline guidelineneckH1,
                                           @NonNull Guideline guidelineneckH2,
                                           @NonNull Guideline guidelineneckH3,
                                           @NonNull Guideline guidelineneckV1,
                                           @NonNull Guideline guidelineneckV2,
                                           @NonNull Guideline guidelineneckV3,
                                           @NonNull Guideline guidelineneckV4,
                                           @NonNull Guideline guidelineneckV5,
                                           @NonNull Guideline guidelineneckV6,
                                           @NonNull Guideline guidelineneckV7,
                                           @NonNull Guideline guidelineshirtSleeveH1,
                                           @NonNull Guideline guidelineshirtSleeveH2,
                                           @NonNull Guideline guidelineshirtSleeveH3,
                                           @NonNull Guideline guidelineshirtSleeveV1,
                                           @NonNull Guideline guidelineshirtSleeveV2,
                                           @NonNull Guideline guidelineshirtSleeveV3,
                                           @NonNull Guideline guidelineshirtSleeveV4,
                                           @NonNull Guideline guidelineshirtSleeveV5,
                                           @NonNull Guideline guidelineshirtSleeveV6,
                                           @NonNull Guideline guidelineshirtSleeveV7,
                                           @NonNull Guideline guidelinev1,
                                           @NonNull Guideline guidelinev2, @NonNull ImageView ivArrow,
                                           @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
                                           ImageView ivArrow3,ImageView ivArrow4,
                                           @NonNull ImageView ivBtnClose,
                                           @NonNull ImageView ivChestIcon,
                                           ImageView ivInseamIcon,
                                           @NonNull TextView ivItemTitle2,
                                           @NonNull ImageView ivNeckIcon,
                                           ImageView ivPantWaistIcon,
                                           @NonNull ImageView ivShirtIcon,
                                           @NonNull TextView textView22,
                                           @NonNull TextView textView23,
                                           @NonNull TextView tvBtnGetMeasurement,
                                           @NonNull TextView tvCart,
                                           TextView tvInseam,
                                           TextView tvMeasurementReportDate,
                                           @NonNull TextView tvMeasurementReportDesc,
                                           @NonNull TextView tvMeasurementReportTitle,
                                           @NonNull TextView tvNeckSize,
                                           TextView tvPantWaist,
                                           TextView tvPantWaistValueLearn,
                                           @NonNull TextView tvShirtSleeve, @NonNull TextView tvSuitSize,
                                           Guideline guidelineInseamH1,
                                           Guideline guidelineInseamH2,
                                           Guideline guidelineInseamH3,
                                           Guideline guidelineInseamV1,
                                           Guideline guidelineInseamV2,
                                           Guideline guidelineInseamV3,
                                           Guideline guidelineInseamV4,
                                           Guideline guidelineInseamV5,
                                           Guideline guidelineInseamV6,
                                           Guideline guidelineInseamV7,
                                           Guideline guidelinePantWaistH1,
                                           Guideline guidelinePantWaistH2,
                                           Guideline guidelinePantWaistH3,
                                           Guideline guidelinePantWaistV1,
                                           Guideline guidelinePantWaistV2,
                                           Guideline guidelinePantWaistV3,
                                           Guideline guidelinePantWaistV4,
                                           Guideline guidelinePantWaistV5,
                                           Guideline guidelinePantWaistV6,
                                           Guideline guidelinePantWaistV7) {
        // Each assignment copies one argument into the field of the same name. No argument is
        // checked, so any null comes straight from bind's optional lookups.
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.cl12 = cl12;
        this.clContainerMeasurementReportOnBoarding = clContainerMeasurementReportOnBoarding;
        this.clMeasurementReportLLMen = clMeasurementReportLLMen;
        // Receives the same reference as rootView when called from bind.
        this.clSignInRoot = clSignInRoot;
        this.cv1 = cv1;
        this.cv1Line = cv1Line;
        this.cv2 = cv2;
        this.cv3 = cv3;
        // cv4 and cv5 may be null at this point.
        this.cv4 = cv4;
        this.cv5 = cv5;
        this.deviderSelectProfile = deviderSelectProfile;
        this.guideline1 = guideline1;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.guidelineChestH1 = guidelineChestH1;
        this.guidelineChestH2 = guidelineChestH2;
        this.guidelineChestH3 = guidelineChestH3;
        this.guidelineChestV1 = guidelineChestV1;
        this.guidelineChestV2 = guidelineChestV2;
        this.guidelineChestV3 = guidelineChestV3;
        this.guidelineChestV4 = guidelineChestV4;
        this.guidelineChestV5 = guidelineChestV5;
        this.guidelineChestV6 = guidelineChestV6;
        this.guidelineChestV7 = guidelineChestV7;
        this.guidelineH2 = guidelineH2;
        this.guidelineH3 = guidelineH3;
        this.guidelineH4 = guidelineH4;
        this.guidelineneckH1 = guidelineneckH1;
        this.guidelineneckH2 = guidelineneckH2;
        this.guidelineneckH3 = guidelineneckH3;
        this.guidelineneckV1 = guidelineneckV1;
        this.guidelineneckV2 = guidelineneckV2;
        this.guidelineneckV3 = guidelineneckV3;
        this.guidelineneckV4 = guidelineneckV4;
        this.guidelineneckV5 = guidelineneckV5;
        this.guidelineneckV6 = guidelineneckV6;
        this.guidelineneckV7 = guidelineneckV7;
        this.guidelineshirtSleeveH1 = guidelineshirtSleeveH1;
        this.guidelineshirtSleeveH2 = guidelineshirtSleeveH2;
        this.guidelineshirtSleeveH3 = guidelineshirtSleeveH3;
        this.guidelineshirtSleeveV1 = guidelineshirtSleeveV1;
        this.guidelineshirtSleeveV2 = guidelineshirtSleeveV2;
        this.guidelineshirtSleeveV3 = guidelineshirtSleeveV3;
        this.guidelineshirtSleeveV4 = guidelineshirtSleeveV4;
        this.guidelineshirtSleeveV5 = guidelineshirtSleeveV5;
        this.guidelineshirtSleeveV6 = guidelineshirtSleeveV6;
        this.guidelineshirtSleeveV7 = guidelineshirtSleeveV7;
        this.guidelinev1 = guidelinev1;
        this.guidelinev2 = guidelinev2;
        this.ivArrow = ivArrow;
        this.ivArrow1 = ivArrow1;
        this.ivArrow2 = ivArrow2;
        // ivArrow3 and ivArrow4, like ivInseamIcon and ivPantWaistIcon below, may arrive as null.
        this.ivArrow3 = ivArrow3;
        this.ivArrow4 = ivArrow4;
        this.ivBtnClose = ivBtnClose;
        this.ivChestIcon = ivChestIcon;
        this.ivInseamIcon = ivInseamIcon;
        this.ivItemTitle2 = ivItemTitle2;
        this.ivNeckIcon = ivNeckIcon;
        this.ivPantWaistIcon = ivPantWaistIcon;
        this.ivShirtIcon = ivShirtIcon;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.tvBtnGetMeasurement = tvBtnGetMeasurement;
        this.tvCart = tvCart;
        // tvInseam, tvMeasurementReportDate, tvPantWaist and tvPantWaistValueLearn are the
        // optional TextViews and may be null.
        this.tvInseam = tvInseam;
        this.tvMeasurementReportDate = tvMeasurementReportDate;
        this.tvMeasurementReportDesc = tvMeasurementReportDesc;
        this.tvMeasurementReportTitle = tvMeasurementReportTitle;
        this.tvNeckSize = tvNeckSize;
        this.tvPantWaist = tvPantWaist;
        this.tvPantWaistValueLearn = tvPantWaistValueLearn;
        this.tvShirtSleeve = tvShirtSleeve;
        this.tvSuitSize = tvSuitSize;
        // The twenty inseam and pant waist guidelines come from the tail of the parameter list,
        // after the text views, which is where bind must place them.
        this.guidelineInseamH1 = guidelineInseamH1;
        this.guidelineInseamH2 = guidelineInseamH2;
        this.guidelineInseamH3 = guidelineInseamH3;
        this.guidelineInseamV1 = guidelineInseamV1;
        this.guidelineInseamV2 = guidelineInseamV2;
        this.guidelineInseamV3 = guidelineInseamV3;
        this.guidelineInseamV4 = guidelineInseamV4;
        this.guidelineInseamV5 = guidelineInseamV5;
        this.guidelineInseamV6 = guidelineInseamV6;
        this.guidelineInseamV7 = guidelineInseamV7;
        this.guidelinePantWaistH1 = guidelinePantWaistH1;
        this.guidelinePantWaistH2 = guidelinePantWaistH2;
        this.guidelinePantWaistH3 = guidelinePantWaistH3;
        this.guidelinePantWaistV1 = guidelinePantWaistV1;
        this.guidelinePantWaistV2 = guidelinePantWaistV2;
        this.guidelinePantWaistV3 = guidelinePantWaistV3;
        this.guidelinePantWaistV4 = guidelinePantWaistV4;
        this.guidelinePantWaistV5 = guidelinePantWaistV5;
        this.guidelinePantWaistV6 = guidelinePantWaistV6;
        this.guidelinePantWaistV7 = guidelinePantWaistV7;
        // glv1, glv2 and glh4 may be null; glh1 to glh3 are non-null after a successful bind.
        this.glv1 = glv1;
        this.glv2 = glv2;
        this.glh4 = glh4;
        this.glh1 = glh1;
        this.glh2 = glh2;
        this.glh3 = glh3;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type ConstraintLayout, so callers get
     * layout-specific methods without a cast. It simply returns the stored root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form for callers with no container. It passes a null parent and false, so the returned root
     * is detached and the caller decides where to add it.
     */
    @NonNull
    public static FragmentLetsGetMeasuredBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView; a null parent with true fails with a NullPointerException at that call. With
     * a non-null parent and false, the parent is used only during inflation and the root stays
     * detached.
     */
    @NonNull
    public static FragmentLetsGetMeasuredBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller wants attachment. With false,
        // LayoutInflater returns the layout's own root view, which bind needs, and still uses
        // parent, when given, to build layout params from the root's layout attributes. Passing
        // true would make inflate return parent instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_lets_get_measured, parent,
                false);
        if (attachToParent) {
            // Attachment happens before bind runs, so if bind then throws for a missing required
            // view, the root has already been added to parent.
            parent.addView(root);
        }
        // All lookups happen in bind; inflate only creates the tree and optionally attaches it.
        return bind(root);
    }

    /**
     * Builds a binding over an existing view tree, which need not come from the inflate methods
     * here. Lookups run in a fixed order and stop at the first required view that is absent, so
     * only that one id is reported even if several are missing. rootView must be a
     * ConstraintLayout; otherwise the cast for clSignInRoot throws a ClassCastException once the
     * four lookups before it have passed.
     */
    @NonNull
    public static FragmentLetsGetMeasuredBinding bind(@NonNull View rootView) {
        // Tracks the id of the most recent required lookup. Only required lookups assign it, each
        // just before its own check, so at any break it holds the id that was found missing. For
        // example, if cardContainer and cl12 are present but
        // clContainerMeasurementReportOnBoarding is not, id equals
        // R.id.clContainerMeasurementReportOnBoarding at the break.
        int id;
        // Labeled block used as a forward jump: each break missingId leaves the block and falls
        // through to the exception below. The success path returns from inside the block, so the
        // code after it runs only for a missing view. The label and the String variable after the
        // block share a name, but Java keeps labels and variables in separate namespaces.
        missingId: {
            id = R.id.cardContainer;
            // A view with this id but of another type makes the cast throw ClassCastException
            // instead of yielding null, so the missing-view message below is not produced. Every
            // cast lookup in this block behaves the same way.
            CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardContainer);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.cl12;
            ConstraintLayout cl12 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl12);
            if (cl12 == null) {
                break missingId;
            }

            id = R.id.clContainerMeasurementReportOnBoarding;
            ConstraintLayout clContainerMeasurementReportOnBoarding = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContainerMeasurementReportOnBoarding);
            if (clContainerMeasurementReportOnBoarding == null) {
                break missingId;
            }

            id = R.id.clMeasurementReportLLMen;
            ConstraintLayout clMeasurementReportLLMen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clMeasurementReportLLMen);
            if (clMeasurementReportLLMen == null) {
                break missingId;
            }

            // No lookup and no id assignment: the root itself serves as clSignInRoot, so nothing
            // here can be missing. A root that is not a ConstraintLayout throws ClassCastException
            // at this cast.
            ConstraintLayout clSignInRoot = (ConstraintLayout) rootView;

            id = R.id.cv1;
            // Cast to ConstraintLayout, not CardView as for cv2 and cv3 below.
            ConstraintLayout cv1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cv1);
            if (cv1 == null) {
                break missingId;
            }

            id = R.id.cv1_line;
            ImageView cv1Line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cv1_line);
            if (cv1Line == null) {
                break missingId;
            }

            id = R.id.cv2;
            CardView cv2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv2);
            if (cv2 == null) {
                break missingId;
            }

            id = R.id.cv3;
            CardView cv3 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv3);
            if (cv3 == null) {
                break missingId;
            }
            // cv4 and cv5 are fetched with no null check and no id assignment; a layout without
            // them still binds and these fields stay null.
            CardView cv4 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv4);
            CardView cv5 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv5);

            id = R.id.devider_select_profile;
            // No cast, so a View of any subclass with this id is accepted.
            View deviderSelectProfile = ViewBindings.findChildViewById(rootView, R.id.devider_select_profile);
            if (deviderSelectProfile == null) {
                break missingId;
            }

            // glh1 through glh3 are required; glh4, glv1 and glv2 just after them are not.
            id = R.id.glh1;
            Guideline glh1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glh1);
            if (glh1 == null) {
                break missingId;
            }
            id = R.id.glh2;
            Guideline glh2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glh2);
            if (glh2 == null) {
                break missingId;
            }
            id = R.id.glh3;
            Guideline glh3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glh3);
            if (glh3 == null) {
                break missingId;
            }
            // Optional: if any of these is absent, its field is null in the binding and bind
            // simply continues.
            Guideline glh4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glh4);
            Guideline glv1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glv1);
            Guideline glv2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glv2);

            // Six required numbered guidelines follow: guideline1, then guideline5 through
            // guideline9.
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline5);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline8);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline9);
            if (guideline9 == null) {
                break missingId;
            }

            // Chest group: ten required guidelines, checked from h1 to h3 and then v1 to v7; the
            // first absent one is the one reported.
            id = R.id.guideline_chest_h1;
            Guideline guidelineChestH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_h1);
            if (guidelineChestH1 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_h2;
            Guideline guidelineChestH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_h2);
            if (guidelineChestH2 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_h3;
            Guideline guidelineChestH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_h3);
            if (guidelineChestH3 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_v1;
            Guideline guidelineChestV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_v1);
            if (guidelineChestV1 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_v2;
            Guideline guidelineChestV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_v2);
            if (guidelineChestV2 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_v3;
            Guideline guidelineChestV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_v3);
            if (guidelineChestV3 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_v4;
            Guideline guidelineChestV4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_v4);
            if (guidelineChestV4 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_v5;
            Guideline guidelineChestV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_v5);
            if (guidelineChestV5 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_v6;
            Guideline guidelineChestV6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_v6);
            if (guidelineChestV6 == null) {
                break missingId;
            }

            id = R.id.guideline_chest_v7;
            Guideline guidelineChestV7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_chest_v7);
            if (guidelineChestV7 == null) {
                break missingId;
            }

            id = R.id.guideline_h2;
            Guideline guidelineH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_h2);
            if (guidelineH2 == null) {
                break missingId;
            }

            id = R.id.guideline_h3;
            Guideline guidelineH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_h3);
            if (guidelineH3 == null) {
                break missingId;
            }

            id = R.id.guideline_h4;
            Guideline guidelineH4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_h4);
            if (guidelineH4 == null) {
                break missingId;
            }

            // The ten inseam guidelines are looked up without null checks and without touching id.
            // Any of them may be null, and a required view missing later is still reported under
            // its own id.
            Guideline guidelineInseamH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_h1);
            Guideline guidelineInseamH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_h2);
            Guideline guidelineInseamH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_h3);
            Guideline guidelineInseamV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_v1);
            Guideline guidelineInseamV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_v2);
            Guideline guidelineInseamV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_v3);
            Guideline guidelineInseamV4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_v4);
            Guideline guidelineInseamV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_v5);
            Guideline guidelineInseamV6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_v6);
            Guideline guidelineInseamV7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_inseam_v7);

            // The ten pant waist guidelines are optional in the same way, with no checks and no id
            // update.
            Guideline guidelinePantWaistH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_h1);
            Guideline guidelinePantWaistH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_h2);
            Guideline guidelinePantWaistH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_h3);
            Guideline guidelinePantWaistV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_v1);
            Guideline guidelinePantWaistV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_v2);
            Guideline guidelinePantWaistV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_v3);
            Guideline guidelinePantWaistV4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_v4);
            Guideline guidelinePantWaistV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_v5);
            Guideline guidelinePantWaistV6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_v6);
            Guideline guidelinePantWaistV7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_pant_waist_v7);

            // Neck group: ids of the form guideline_neck_* bind to fields named guidelineneck*,
            // and all ten are required.
            id = R.id.guideline_neck_h1;
            Guideline guidelineneckH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_h1);
            if (guidelineneckH1 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_h2;
            Guideline guidelineneckH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_h2);
            if (guidelineneckH2 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_h3;
            Guideline guidelineneckH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_h3);
            if (guidelineneckH3 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_v1;
            Guideline guidelineneckV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_v1);
            if (guidelineneckV1 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_v2;
            Guideline guidelineneckV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_v2);
            if (guidelineneckV2 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_v3;
            Guideline guidelineneckV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_v3);
            if (guidelineneckV3 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_v4;
            Guideline guidelineneckV4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_v4);
            if (guidelineneckV4 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_v5;
            Guideline guidelineneckV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_v5);
            if (guidelineneckV5 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_v6;
            Guideline guidelineneckV6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_v6);
            if (guidelineneckV6 == null) {
                break missingId;
            }

            id = R.id.guideline_neck_v7;
            Guideline guidelineneckV7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_neck_v7);
            if (guidelineneckV7 == null) {
                break missingId;
            }

            // Shirt sleeve group: ten required guidelines, with ids guideline_shirt_sleeve_* bound
            // to fields named guidelineshirtSleeve*.
            id = R.id.guideline_shirt_sleeve_h1;
            Guideline guidelineshirtSleeveH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_h1);
            if (guidelineshirtSleeveH1 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_h2;
            Guideline guidelineshirtSleeveH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_h2);
            if (guidelineshirtSleeveH2 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_h3;
            Guideline guidelineshirtSleeveH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_h3);
            if (guidelineshirtSleeveH3 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_v1;
            Guideline guidelineshirtSleeveV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_v1);
            if (guidelineshirtSleeveV1 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_v2;
            Guideline guidelineshirtSleeveV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_v2);
            if (guidelineshirtSleeveV2 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_v3;
            Guideline guidelineshirtSleeveV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_v3);
            if (guidelineshirtSleeveV3 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_v4;
            Guideline guidelineshirtSleeveV4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_v4);
            if (guidelineshirtSleeveV4 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_v5;
            Guideline guidelineshirtSleeveV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_v5);
            if (guidelineshirtSleeveV5 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_v6;
            Guideline guidelineshirtSleeveV6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_v6);
            if (guidelineshirtSleeveV6 == null) {
                break missingId;
            }

            id = R.id.guideline_shirt_sleeve_v7;
            Guideline guidelineshirtSleeveV7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_shirt_sleeve_v7);
            if (guidelineshirtSleeveV7 == null) {
                break missingId;
            }

            // guideline_v1 and guideline_v2 map to the fields guidelinev1 and guidelinev2, and
            // both are required.
            id = R.id.guideline_v1;
            Guideline guidelinev1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_v1);
            if (guidelinev1 == null) {
                break missingId;
            }

            id = R.id.guideline_v2;
            Guideline guidelinev2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_v2);
            if (guidelinev2 == null) {
                break missingId;
            }

            // ivArrow through ivArrow2 are required; ivArrow3 and ivArrow4 after them are
            // optional.
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivArrow1;
            ImageView ivArrow1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow1);
            if (ivArrow1 == null) {
                break missingId;
            }

            id = R.id.ivArrow2;
            ImageView ivArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow2);
            if (ivArrow2 == null) {
                break missingId;
            }

            // Optional arrows: they may be null and leave id unchanged.
            ImageView ivArrow3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow3);
            ImageView ivArrow4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow4);

            id = R.id.ivBtnClose;
            ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBtnClose);
            if (ivBtnClose == null) {
                break missingId;
            }

            id = R.id.iv_chest_icon;
            ImageView ivChestIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chest_icon);
            if (ivChestIcon == null) {
                break missingId;
            }

            // Optional icon, while the neighbouring chest, neck and shirt icons are required.
            ImageView ivInseamIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_inseam_icon);

            // Cast to TextView, not ImageView, despite the iv prefix.
            id = R.id.ivItemTitle2;
            TextView ivItemTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivItemTitle2);
            if (ivItemTitle2 == null) {
                break missingId;
            }

            id = R.id.iv_neck_icon;
            ImageView ivNeckIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_neck_icon);
            if (ivNeckIcon == null) {
                break missingId;
            }

            // Optional, like the inseam icon above.
            ImageView ivPantWaistIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pant_waist_icon);

            id = R.id.iv_shirt_icon;
            ImageView ivShirtIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_shirt_icon);
            if (ivShirtIcon == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView22);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView23);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.tvBtnGetMeasurement;
            TextView tvBtnGetMeasurement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBtnGetMeasurement);
            if (tvBtnGetMeasurement == null) {
                break missingId;
            }

            id = R.id.tvCart;
            TextView tvCart = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCart);
            if (tvCart == null) {
                break missingId;
            }

            // tvInseam and tvMeasurementReportDate are optional, while the report title and
            // description around them are required.
            TextView tvInseam = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_inseam);

            TextView tvMeasurementReportDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMeasurementReportDate);

            id = R.id.tvMeasurementReportDesc;
            TextView tvMeasurementReportDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMeasurementReportDesc);
            if (tvMeasurementReportDesc == null) {
                break missingId;
            }

            id = R.id.tvMeasurementReportTitle;
            TextView tvMeasurementReportTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMeasurementReportTitle);
            if (tvMeasurementReportTitle == null) {
                break missingId;
            }

            id = R.id.tv_neck_size;
            TextView tvNeckSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_neck_size);
            if (tvNeckSize == null) {
                break missingId;
            }

            // Both pant waist text views are optional and may be null.
            TextView tvPantWaist = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pant_waist);
            TextView tvPantWaistValueLearn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pant_waist_value_learn);

            id = R.id.tvShirtSleeve;
            TextView tvShirtSleeve = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShirtSleeve);
            if (tvShirtSleeve == null) {
                break missingId;
            }

            // Last required lookup; once it passes, every required view has been found and only
            // construction remains.
            id = R.id.tvSuitSize;
            TextView tvSuitSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSuitSize);
            if (tvSuitSize == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument and also passed as the already cast
            // clSignInRoot, so both fields get the same object. Arguments must follow the
            // constructor's order exactly, which differs from the field order.
            return new FragmentLetsGetMeasuredBinding((ConstraintLayout) rootView, cardContainer,
                    cl12, clContainerMeasurementReportOnBoarding, clMeasurementReportLLMen,
                    clSignInRoot, cv1, cv1Line, cv2, cv3,cv4,cv5, deviderSelectProfile, glh1, glh2, glh3,glh4,glv1,glv2,guideline1, guideline5, guideline6,
                    guideline7, guideline8, guideline9, guidelineChestH1, guidelineChestH2,
                    guidelineChestH3, guidelineChestV1, guidelineChestV2, guidelineChestV3,
                    guidelineChestV4, guidelineChestV5, guidelineChestV6, guidelineChestV7,
                    guidelineH2, guidelineH3, guidelineH4, guidelineneckH1, guidelineneckH2,
                    guidelineneckH3, guidelineneckV1, guidelineneckV2, guidelineneckV3,
                    guidelineneckV4, guidelineneckV5, guidelineneckV6, guidelineneckV7,
                    guidelineshirtSleeveH1, guidelineshirtSleeveH2, guidelineshirtSleeveH3,
                    guidelineshirtSleeveV1, guidelineshirtSleeveV2, guidelineshirtSleeveV3,
                    guidelineshirtSleeveV4, guidelineshirtSleeveV5, guidelineshirtSleeveV6,
                    guidelineshirtSleeveV7, guidelinev1, guidelinev2, ivArrow, ivArrow1, ivArrow2,ivArrow3,ivArrow4, ivBtnClose,
                    ivChestIcon,ivInseamIcon, ivItemTitle2, ivNeckIcon,ivPantWaistIcon, ivShirtIcon, textView22, textView23,
                    tvBtnGetMeasurement, tvCart,tvInseam,tvMeasurementReportDate, tvMeasurementReportDesc,
                    tvMeasurementReportTitle, tvNeckSize,tvPantWaist,tvPantWaistValueLearn, tvShirtSleeve, tvSuitSize,
                    guidelineInseamH1,guidelineInseamH2,guidelineInseamH3,guidelineInseamV1,guidelineInseamV2,
                    guidelineInseamV3,guidelineInseamV4,guidelineInseamV5,guidelineInseamV6,guidelineInseamV7,
                    guidelinePantWaistH1,guidelinePantWaistH2,guidelinePantWaistH3,guidelinePantWaistV1,
                    guidelinePantWaistV2,guidelinePantWaistV3,guidelinePantWaistV4,guidelinePantWaistV5,guidelinePantWaistV6,
                    guidelinePantWaistV7);
        }
        // Reached only through a break. getResourceName turns the numeric id into a qualified name
        // of the form package:id/entry, so a missing cl12 yields a message ending in id/cl12,
        // easier to trace than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind reports an absent view by throwing, never by returning null. Callers therefore
        // receive either a binding with every required field set or a NullPointerException, and
        // both inflate methods pass this exception through unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
