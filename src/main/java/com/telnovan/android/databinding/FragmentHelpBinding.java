/*
 * Gives typed access to the child views of one inflated layout whose root is a ConstraintLayout.
 * The static bind method looks up each child by resource id under a given root view. It stops at
 * the first required child that is absent and throws with that child's resource name; otherwise it
 * passes all references to the private constructor. Both inflate overloads inflate the same layout
 * resource, optionally add it to a parent, and then call bind, so every instance is built through
 * bind. All fields are final and set exactly once, and getRoot returns the view that bind
 * received.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentHelpBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to ConstraintLayout when the binding is built. getRoot returns
    * this same reference on every call.
    */
   @NonNull
   private final ConstraintLayout rootView;
   public final CardView cvTabletContainer;
   /**
    * Typed as plain View, so the lookup succeeds whatever view class carries this id, and no
    * narrowing cast can fail for it.
    */
   @NonNull
   public final View deviderSelectProfile;
   @NonNull
   public final Guideline glH1;
   public final Guideline glH11;
   @NonNull
   public final Guideline glH2;
   /**
    * Nullable for the same reason as glH11; bind never checks it.
    */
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
   public final Guideline glV1;
   /**
    * Nullable; bind stores whatever the lookup returns for this id.
    */
   public final Guideline glV11;
   @NonNull
   public final Guideline glV2;
   /**
    * Nullable; bind stores the lookup result without checking it.
    */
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
   public final ImageView imageView4;
   @NonNull
   public final ImageView ivBtnClose;
   @NonNull
   public final TextView textView3;
   @NonNull
   public final TextView tvBtnHelpEmail;
   @NonNull
   public final TextView tvBtnPhoneNumber;
   @NonNull
   public final TextView tvEmailSupport;
   @NonNull
   public final TextView tvLoginHeader;
   @NonNull
   public final TextView tvPhoneSupport;

   private FragmentHelpBinding(
      @NonNull ConstraintLayout rootView,
      CardView cvTabletContainer,
      @NonNull View deviderSelectProfile,
      @NonNull Guideline glH1,
      Guideline glH11,
      @NonNull Guideline glH2,
      Guideline glH21,
      @NonNull Guideline glH3,
      @NonNull Guideline glH4,
      @NonNull Guideline glH5,
      @NonNull Guideline glH6,
      @NonNull Guideline glH7,
      @NonNull Guideline glH8,
      @NonNull Guideline glV1,
      Guideline glV11,
      @NonNull Guideline glV2,
      Guideline glV21,
      @NonNull Guideline glV3,
      @NonNull Guideline glV4,
      @NonNull Guideline glV5,
      @NonNull Guideline glV6,
      @NonNull Guideline glV7,
      @NonNull ImageView imageView4,
      @NonNull ImageView ivBtnClose,
      @NonNull TextView textView3,
      @NonNull TextView tvBtnHelpEmail,
      @NonNull TextView tvBtnPhoneNumber,
      @NonNull TextView tvEmailSupport,
      @NonNull TextView tvLoginHeader,
      @NonNull TextView tvPhoneSupport
   ) {
      // Pure field assignments in parameter order with no other work. A new view field needs a
      // matching parameter, an assignment here and a lookup in bind.
      this.rootView = rootView;
      this.cvTabletContainer = cvTabletContainer;
      this.deviderSelectProfile = deviderSelectProfile;
      this.glH1 = glH1;
      this.glH11 = glH11;
      this.glH2 = glH2;
      this.glH21 = glH21;
      this.glH3 = glH3;
      this.glH4 = glH4;
      this.glH5 = glH5;
      this.glH6 = glH6;
      this.glH7 = glH7;
      this.glH8 = glH8;
      this.glV1 = glV1;
      this.glV11 = glV11;
      this.glV2 = glV2;
      this.glV21 = glV21;
      this.glV3 = glV3;
      this.glV4 = glV4;
      this.glV5 = glV5;
      this.glV6 = glV6;
      this.glV7 = glV7;
      this.imageView4 = imageView4;
      this.ivBtnClose = ivBtnClose;
      this.textView3 = textView3;
      this.tvBtnHelpEmail = tvBtnHelpEmail;
      this.tvBtnPhoneNumber = tvBtnPhoneNumber;
      this.tvEmailSupport = tvEmailSupport;
      this.tvLoginHeader = tvLoginHeader;
      this.tvPhoneSupport = tvPhoneSupport;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Preconditions: rootView must be a ConstraintLayout, or the cast at the final return throws
    * ClassCastException. Each found child must also be an instance of its field's type, or its own
    * cast throws. Lookups run in field order, so the first missing required view in that order is
    * the one reported.
    */
   @NonNull
   public static FragmentHelpBinding bind(@NonNull View rootView) {
      // Views that exist only in some layout variants are looked up without a null check
      CardView cvTabletContainer = (CardView)ViewBindings.findChildViewById(rootView, (int)2131362147);
      // Holds the id of the required view being checked. Each required lookup first writes its id
      // here, so when a null check fails, control drops out of every nested block with id naming
      // that view. For example, if deviderSelectProfile and glH1 are found but glH2 is null, id
      // holds the value written just before the glH2 lookup, and the exception names glH2's
      // resource.
      int id = 2131362196;
      View deviderSelectProfile = ViewBindings.findChildViewById(rootView, (int)2131362196);
      // Each required check nests the next lookup inside it, so a failure skips every later lookup
      // and goes straight to the throw after the nesting.
      if (deviderSelectProfile != null) {
         id = 2131362384;
         Guideline glH1 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362384);
         if (glH1 != null) {
            // Writes no id before this lookup, unlike the required views, so a missing glH11 never
            // changes which view is reported and never stops the chain.
            Guideline glH11 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362446);
            id = 2131362398;
            Guideline glH2 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362398);
            if (glH2 != null) {
               Guideline glH21 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362447);
               id = 2131362415;
               Guideline glH3 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362415);
               if (glH3 != null) {
                  id = 2131362420;
                  Guideline glH4 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362420);
                  if (glH4 != null) {
                     id = 2131362434;
                     Guideline glH5 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362434);
                     if (glH5 != null) {
                        id = 2131362439;
                        Guideline glH6 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362439);
                        if (glH6 != null) {
                           id = 2131362441;
                           Guideline glH7 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362441);
                           if (glH7 != null) {
                              id = 2131362443;
                              Guideline glH8 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362443);
                              if (glH8 != null) {
                                 id = 2131362448;
                                 Guideline glV1 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362448);
                                 if (glV1 != null) {
                                    // Same pattern as glH11: no id write, and a null result is
                                    // simply passed on to the constructor.
                                    Guideline glV11 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362531);
                                    id = 2131362461;
                                    Guideline glV2 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362461);
                                    if (glV2 != null) {
                                       Guideline glV21 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362532);
                                       id = 2131362467;
                                       Guideline glV3 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362467);
                                       if (glV3 != null) {
                                          id = 2131362481;
                                          Guideline glV4 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362481);
                                          if (glV4 != null) {
                                             id = 2131362511;
                                             Guideline glV5 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362511);
                                             if (glV5 != null) {
                                                id = 2131362524;
                                                Guideline glV6 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362524);
                                                if (glV6 != null) {
                                                   id = 2131362525;
                                                   Guideline glV7 = (Guideline)ViewBindings.findChildViewById(rootView, (int)2131362525);
                                                   if (glV7 != null) {
                                                      id = 2131362738;
                                                      ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(rootView, (int)2131362738);
                                                      if (imageView4 != null) {
                                                         id = 2131362774;
                                                         ImageView ivBtnClose = (ImageView)ViewBindings.findChildViewById(rootView, (int)2131362774);
                                                         if (ivBtnClose != null) {
                                                            id = 2131363209;
                                                            TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, (int)2131363209);
                                                            if (textView3 != null) {
                                                               id = 2131363315;
                                                               TextView tvBtnHelpEmail = (TextView)ViewBindings.findChildViewById(rootView, (int)2131363315);
                                                               if (tvBtnHelpEmail != null) {
                                                                  id = 2131363322;
                                                                  TextView tvBtnPhoneNumber = (TextView)ViewBindings.findChildViewById(rootView, (int)2131363322);
                                                                  if (tvBtnPhoneNumber != null) {
                                                                     id = 2131363347;
                                                                     TextView tvEmailSupport = (TextView)ViewBindings.findChildViewById(rootView, (int)2131363347);
                                                                     if (tvEmailSupport != null) {
                                                                        id = 2131363369;
                                                                        TextView tvLoginHeader = (TextView)ViewBindings.findChildViewById(rootView, (int)2131363369);
                                                                        if (tvLoginHeader != null) {
                                                                           id = 2131363404;
                                                                           TextView tvPhoneSupport = (TextView)ViewBindings.findChildViewById(rootView, (int)2131363404);
                                                                           if (tvPhoneSupport != null) {
                                                                              // Reached only when every required lookup returned
                                                                              // non-null. Only here is the root cast to
                                                                              // ConstraintLayout, so a root of the wrong type
                                                                              // fails after all child lookups have succeeded.
                                                                              return new FragmentHelpBinding(
                                                                                 (ConstraintLayout)rootView,
                                                                                 cvTabletContainer,
                                                                                 deviderSelectProfile,
                                                                                 glH1,
                                                                                 glH11,
                                                                                 glH2,
                                                                                 glH21,
                                                                                 glH3,
                                                                                 glH4,
                                                                                 glH5,
                                                                                 glH6,
                                                                                 glH7,
                                                                                 glH8,
                                                                                 glV1,
                                                                                 glV11,
                                                                                 glV2,
                                                                                 glV21,
                                                                                 glV3,
                                                                                 glV4,
                                                                                 glV5,
                                                                                 glV6,
                                                                                 glV7,
                                                                                 imageView4,
                                                                                 ivBtnClose,
                                                                                 textView3,
                                                                                 tvBtnHelpEmail,
                                                                                 tvBtnPhoneNumber,
                                                                                 tvEmailSupport,
                                                                                 tvLoginHeader,
                                                                                 tvPhoneSupport
                                                                              );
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

      // Reached only when some required check failed. Because id always holds the last required id
      // written, getResourceName turns it into a readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Throws instead of returning null, so callers never receive a binding with a required field
      // left unset.
      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }

   @NonNull
   public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, LayoutInflater ignores the layout parameters declared on the layout's
      // root element. The caller must set parameters when adding the root to a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToParent is always passed to the inflater as false. A non-null parent still lets the
      // inflater build layout parameters for the root, and the inflate call returns the inflated
      // view itself rather than the parent. That keeps root as the view that bind needs.
      View root = inflater.inflate(2131558490, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null, since it is dereferenced here.
         // The add happens before bind, so root is already in parent if bind then throws.
         parent.addView(root);
      }

      // Binds the freshly inflated root. Any missing required view surfaces here as the
      // NullPointerException from bind, and the error is not caught in this method.
      return bind(root);
   }
}
