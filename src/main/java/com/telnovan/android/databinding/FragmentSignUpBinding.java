/*
 * Holds typed references to the views of the sign-up fragment layout, so callers can use them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each view by resource id and checks the required ones for null in a fixed order.
 * It builds an instance only when all of them are present, and otherwise throws an exception
 * naming the first missing id. Once built, an instance exposes its fields and getRoot and keeps no
 * other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.tabs.TabLayout;
import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentSignUpBinding implements ViewBinding {
	/**
	 * bind does not check this lookup, so the field is null whenever the bound tree has no view
	 * with id cvTabletContainer; test it before use.
	 */
	public final CardView cvTabletContainer;

	@NonNull
	public final View deviderSelectProfile;

	@NonNull
	public final EditText etEmailAddress;

	@NonNull
	public final EditText etFeet;

	@NonNull
	public final EditText etFirstName;

	@NonNull
	public final EditText etLastName;

	@NonNull
	public final EditText etPassword;

	@NonNull
	public final FrameLayout flFeet;

	@NonNull
	public final FrameLayout flFirstName;

	@NonNull
	public final FrameLayout flLastName;

	@NonNull
	public final FrameLayout flPass;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final Guideline glH1;

	@NonNull
	public final Guideline glH10;

	@NonNull
	public final Guideline glH11;

	/**
	 * Filled from the view with id guide_h_12, not glH12, and may be null because bind does not
	 * check it.
	 */
	public final Guideline glH12;

	@NonNull
	public final Guideline glH13;

	@NonNull
	public final Guideline glH14;

	@NonNull
	public final Guideline glH15;

	@NonNull
	public final Guideline glH16;

	@NonNull
	public final Guideline glH17;

	@NonNull
	public final Guideline glH18;

	@NonNull
	public final Guideline glH19;

	@NonNull
	public final Guideline glH2;

	/**
	 * Filled from id guide_h_21 and may be null, like glH12.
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
	public final Guideline glH9;

	@NonNull
	public final Guideline glV1;

	@NonNull
	public final Guideline glV10;

	@NonNull
	public final Guideline glV11;

	@NonNull
	public final Guideline glV12;

	/**
	 * Filled from id guide_v_13 and may be null, since bind does not check it.
	 */
	public final Guideline glV13;

	@NonNull
	public final Guideline glV2;

	/**
	 * Filled from id guide_v_21 and may be null, since bind does not check it.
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
	public final Guideline glV7Details;

	@NonNull
	public final Guideline glV8;

	@NonNull
	public final Guideline glV9;

	@NonNull
	public final ImageView ivBtnClose;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ConstraintLayout tabParentLayout;

	@NonNull
	public final TextView textView3;

	@NonNull
	public final TextView textView4;

	@NonNull
	public final TextView textView7;

	@NonNull
	public final TextView textView8;

	@NonNull
	public final TextView tvBtnLoginRegister;

	@NonNull
	public final TextView tvBtnSignUp;

	@NonNull
	public final TextView tvLoginHeader;

	private FragmentSignUpBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clSignUpRoot,
			CardView cvTabletContainer,
			@NonNull View deviderSelectProfile,
			@NonNull EditText etEmailAddress,
			@NonNull EditText etFeet,
			@NonNull EditText etFirstName,
			@NonNull EditText etLastName,
			@NonNull EditText etPassword,
			@NonNull FrameLayout flFeet,
			@NonNull FrameLayout flFirstName,
			@NonNull FrameLayout flLastName,
			@NonNull FrameLayout flPass,
			@NonNull FrameLayout frameLayout,
			@NonNull Guideline glH1,
			@NonNull Guideline glH10,
			@NonNull Guideline glH11,
			Guideline glH12,
			@NonNull Guideline glH13,
			@NonNull Guideline glH14,
			@NonNull Guideline glH15,
			@NonNull Guideline glH16,
			@NonNull Guideline glH17,
			@NonNull Guideline glH18,
			@NonNull Guideline glH19,
			@NonNull Guideline glH2,
			Guideline glH21,
			@NonNull Guideline glH3,
			@NonNull Guideline glH4,
			@NonNull Guideline glH5,
			@NonNull Guideline glH6,
			@NonNull Guideline glH7,
			@NonNull Guideline glH8,
			@NonNull Guideline glH9,
			@NonNull Guideline glV1,
			@NonNull Guideline glV10,
			@NonNull Guideline glV11,
			@NonNull Guideline glV12,
			Guideline glV13,
			@NonNull Guideline glV2,
			Guideline glV21,
			@NonNull Guideline glV3,
			@NonNull Guideline glV4,
			@NonNull Guideline glV5,
			@NonNull Guideline glV6,
			@NonNull Guideline glV7Details,
			@NonNull Guideline glV8,
			@NonNull Guideline glV9,
			@NonNull ImageView ivBtnClose,
			@NonNull TabLayout tabLayout,
			@NonNull ConstraintLayout tabParentLayout,
			@NonNull TextView textView3,
			@NonNull TextView textView4,
			@NonNull TextView textView7,
			@NonNull TextView textView8,
			@NonNull TextView tvBtnLoginRegister,
			@NonNull TextView tvBtnSignUp,
			@NonNull TextView tvLoginHeader) {
		// Plain assignments with no checks; the non-null guarantees come entirely from the lookups
		// in bind.
		this.rootView = rootView;
		// bind passes the root itself here, not a child, so clSignUpRoot and getRoot() refer to
		// the same view.
		this.clSignUpRoot = clSignUpRoot;
		this.cvTabletContainer = cvTabletContainer;
		this.deviderSelectProfile = deviderSelectProfile;
		this.etEmailAddress = etEmailAddress;
		this.etFeet = etFeet;
		this.etFirstName = etFirstName;
		this.etLastName = etLastName;
		this.etPassword = etPassword;
		this.flFeet = flFeet;
		this.flFirstName = flFirstName;
		this.flLastName = flLastName;
		this.flPass = flPass;
		this.frameLayout = frameLayout;
		this.glH1 = glH1;
		this.glH10 = glH10;
		this.glH11 = glH11;
		// glH12, glH21, glV13 and glV21 may store null here, unlike the guidelines around them.
		this.glH12 = glH12;
		this.glH13 = glH13;
		this.glH14 = glH14;
		this.glH15 = glH15;
		this.glH16 = glH16;
		this.glH17 = glH17;
		this.glH18 = glH18;
		this.glH19 = glH19;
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
		this.glV10 = glV10;
		this.glV11 = glV11;
		this.glV12 = glV12;
		this.glV13 = glV13;
		this.glV2 = glV2;
		this.glV21 = glV21;
		this.glV3 = glV3;
		this.glV4 = glV4;
		this.glV5 = glV5;
		this.glV6 = glV6;
		this.glV7Details = glV7Details;
		this.glV8 = glV8;
		this.glV9 = glV9;
		this.ivBtnClose = ivBtnClose;
		this.tabLayout = tabLayout;
		this.tabParentLayout = tabParentLayout;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.textView7 = textView7;
		this.textView8 = textView8;
		this.tvBtnLoginRegister = tvBtnLoginRegister;
		this.tvBtnSignUp = tvBtnSignUp;
		this.tvLoginHeader = tvLoginHeader;
	}

	/**
	 * Builds the binding from an existing view tree. Each required lookup is nested inside the
	 * previous one's null check, and the local id is reassigned just before each one. So the first
	 * missing view drops control out of every enclosing if to the throw at the end, with id still
	 * holding that view's resource id. Example: if the divider and email views exist but et_feet
	 * does not, id was last set to R.id.et_feet and the exception names that resource.
	 */
	@NonNull
	public static FragmentSignUpBinding bind(@NonNull View rootView) {

		// The root doubles as clSignUpRoot. The cast throws ClassCastException before any lookup
		// if the given view is not a ConstraintLayout.
		ConstraintLayout clSignUpRoot = (ConstraintLayout) rootView;

		// Optional lookup, done before id is first set and without a null check, so a missing view
		// only leaves this null and cannot trigger the missing-view exception.
		CardView cvTabletContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvTabletContainer);
		// id is read only at the throw, so it must be reassigned before every required lookup to
		// keep the error message pointing at the view that was actually missing.
		int id = R.id.devider_select_profile;
		View deviderSelectProfile = ViewBindings.findChildViewById(rootView, R.id.devider_select_profile);
		if (deviderSelectProfile != null) {
			id = R.id.et_email_address;
			// Each cast assumes the view under that id has the named type. A view of another type
			// under the same id throws ClassCastException rather than the missing-view exception.
			EditText etEmailAddress = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_email_address);
			if (etEmailAddress != null) {
				id = R.id.et_feet;
				EditText etFeet = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_feet);
				if (etFeet != null) {
					id = R.id.et_firstName;
					EditText etFirstName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_firstName);
					if (etFirstName != null) {
						id = R.id.et_last_name;
						EditText etLastName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_last_name);
						if (etLastName != null) {
							id = R.id.et_password;
							EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_password);
							if (etPassword != null) {
								id = R.id.flFeet;
								FrameLayout flFeet = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flFeet);
								if (flFeet != null) {
									id = R.id.flFirstName;
									FrameLayout flFirstName = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flFirstName);
									if (flFirstName != null) {
										id = R.id.flLastName;
										FrameLayout flLastName = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flLastName);
										if (flLastName != null) {
											id = R.id.flPass;
											FrameLayout flPass = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flPass);
											if (flPass != null) {
												id = R.id.frameLayout;
												FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
												if (frameLayout != null) {
													// When several required views are missing, only the
													// first in this order is reported, because control
													// leaves the nesting at the first null.
													id = R.id.glH1;
													Guideline glH1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH1);
													if (glH1 != null) {
														id = R.id.glH10;
														Guideline glH10 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH10);
														if (glH10 != null) {
															id = R.id.glH11;
															Guideline glH11 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH11);
															if (glH11 != null) {
																// Optional lookup under guide_h_12, with no id
																// update and no null check, so its absence leaves
																// glH12 null and does not change which id an error
																// would name.
																Guideline glH12 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_h_12);
																id = R.id.glH13;
																Guideline glH13 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH13);
																if (glH13 != null) {
																	id = R.id.glH14;
																	Guideline glH14 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH14);
																	if (glH14 != null) {
																		id = R.id.glH15;
																		Guideline glH15 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH15);
																		if (glH15 != null) {
																			id = R.id.glH16;
																			Guideline glH16 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH16);
																			if (glH16 != null) {
																				id = R.id.glH17;
																				Guideline glH17 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH17);
																				if (glH17 != null) {
																					id = R.id.glH18;
																					Guideline glH18 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH18);
																					if (glH18 != null) {
																						id = R.id.glH19;
																						Guideline glH19 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH19);
																						if (glH19 != null) {
																							id = R.id.glH2;
																							Guideline glH2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH2);
																							if (glH2 != null) {
																								// Optional lookup under guide_h_21, handled the same
																								// way as guide_h_12.
																								Guideline glH21 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_h_21);

																								id = R.id.glH3;
																								Guideline glH3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH3);
																								if (glH3 != null) {
																									id = R.id.glH4;
																									Guideline glH4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH4);
																									if (glH4 != null) {
																										id = R.id.glH5;
																										Guideline glH5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH5);
																										if (glH5 != null) {
																											id = R.id.glH6;
																											Guideline glH6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH6);
																											if (glH6 != null) {
																												id = R.id.glH7;
																												Guideline glH7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH7);
																												if (glH7 != null) {
																													id = R.id.glH8;
																													Guideline glH8 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH8);
																													if (glH8 != null) {
																														id = R.id.glH9;
																														Guideline glH9 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glH9);
																														if (glH9 != null) {
																															id = R.id.glV1;
																															Guideline glV1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV1);
																															if (glV1 != null) {
																																id = R.id.glV10;
																																Guideline glV10 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV10);
																																if (glV10 != null) {
																																	id = R.id.glV11;
																																	Guideline glV11 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV11);
																																	if (glV11 != null) {
																																		id = R.id.glV12;
																																		Guideline glV12 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV12);
																																		if (glV12 != null) {
																																			// Optional lookup under guide_v_13; it sits inside
																																			// the glV12 check, so it runs only once every
																																			// earlier required view has been found.
																																			Guideline glV13 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_v_13);

																																			id = R.id.glV2;
																																			Guideline glV2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV2);
																																			if (glV2 != null) {
																																				// Optional lookup under guide_v_21, handled like the
																																				// other optional guidelines.
																																				Guideline glV21 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_v_21);

																																				id = R.id.glV3;
																																				Guideline glV3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV3);
																																				if (glV3 != null) {
																																					id = R.id.glV4;
																																					Guideline glV4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV4);
																																					if (glV4 != null) {
																																						id = R.id.glV5;
																																						Guideline glV5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV5);
																																						if (glV5 != null) {
																																							id = R.id.glV6;
																																							Guideline glV6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV6);
																																							if (glV6 != null) {
																																								id = R.id.glV7Details;
																																								Guideline glV7Details = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV7Details);
																																								if (glV7Details != null) {
																																									id = R.id.glV8;
																																									Guideline glV8 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV8);
																																									if (glV8 != null) {
																																										id = R.id.glV9;
																																										Guideline glV9 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glV9);
																																										if (glV9 != null) {
																																											id = R.id.ivBtnClose;
																																											ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBtnClose);
																																											if (ivBtnClose != null) {
																																												id = R.id.tab_layout;
																																												TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
																																												if (tabLayout != null) {
																																													id = R.id.tab_parent_layout;
																																													ConstraintLayout tabParentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tab_parent_layout);
																																													if (tabParentLayout != null) {
																																														id = R.id.textView3;
																																														TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
																																														if (textView3 != null) {
																																															id = R.id.textView4;
																																															TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView4);
																																															if (textView4 != null) {
																																																id = R.id.textView7;
																																																TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView7);
																																																if (textView7 != null) {
																																																	id = R.id.textView8;
																																																	TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView8);
																																																	if (textView8 != null) {
																																																		id = R.id.tvBtnLoginRegister;
																																																		TextView tvBtnLoginRegister = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBtnLoginRegister);
																																																		if (tvBtnLoginRegister != null) {
																																																			id = R.id.tvBtnSignUp;
																																																			TextView tvBtnSignUp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBtnSignUp);
																																																			if (tvBtnSignUp != null) {
																																																				id = R.id.tvLoginHeader;
																																																				TextView tvLoginHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLoginHeader);
																																																				if (tvLoginHeader != null) {
																																																					// Reached only when every required lookup succeeded.
																																																					// rootView is cast again for the private root field,
																																																					// which gives the same object as clSignUpRoot. The
																																																					// arguments must follow the constructor's parameter
																																																					// order.
																																																					return new FragmentSignUpBinding((ConstraintLayout) rootView, clSignUpRoot, cvTabletContainer, deviderSelectProfile, etEmailAddress, etFeet, etFirstName, etLastName, etPassword, flFeet, flFirstName,
																																																							flLastName, flPass, frameLayout, glH1, glH10, glH11, glH12, glH13, glH14, glH15, glH16, glH17, glH18, glH19, glH2, glH21, glH3, glH4, glH5,
																																																							glH6, glH7, glH8, glH9, glV1, glV10, glV11, glV12, glV13, glV2, glV21, glV3, glV4, glV5, glV6, glV7Details, glV8, glV9, ivBtnClose,
																																																							tabLayout, tabParentLayout, textView3, textView4, textView7, textView8, tvBtnLoginRegister, tvBtnSignUp, tvLoginHeader);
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
		// Reached only when a required lookup returned null, because the success path returns from
		// inside the innermost if. getResourceName turns the int id into its full resource name
		// for the message, and throws Resources.NotFoundException if the id is unknown to these
		// resources.
		String missingId = rootView.getResources().getResourceName(id);
		// The method throws instead of returning null, so callers never receive a partly filled
		// binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Overload with no parent: the root is inflated detached, and the caller must attach getRoot()
	 * to a hierarchy itself.
	 */
	@NonNull
	public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and false, so no addView happens.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the sign-up layout and binds it. attachToParent controls only whether the root is
	 * added to parent afterwards, because the inflater itself is always told not to attach.
	 */
	@NonNull

	public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets LayoutInflater build layout parameters for
		// the root from parent without attaching it. The returned view is therefore the layout's
		// own root, not parent.
		View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
		// Attaching here, after inflation, keeps the view that bind receives equal to the layout
		// root. Letting inflate attach would return parent instead, and the ConstraintLayout cast
		// and the lookups in bind would apply to that view.
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding happens after the optional addView, so a missing required view throws only after
		// the root may already have been added to parent.
		return bind(root);
	}

	/**
	 * Satisfies ViewBinding by returning the root stored by the constructor, which is the same
	 * ConstraintLayout as clSignUpRoot.
	 */
	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Assigned first in the constructor, from the cast root that bind received.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Same object as rootView, but public, so callers can reach the root through a field as well
	 * as through getRoot().
	 */
	@NonNull
	public final ConstraintLayout clSignUpRoot;
}
