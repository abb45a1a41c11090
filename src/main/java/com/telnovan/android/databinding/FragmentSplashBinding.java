/*
 * Holds typed references to the splash fragment layout's root and its single required image view.
 * inflate creates the layout and passes the root to bind, or a caller binds an existing root
 * directly. bind checks the image view and throws an exception naming its id if it is absent.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentSplashBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout clConstraint;

	@NonNull
	public final ImageView imageView3;

	private FragmentSplashBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clConstraint,
			@NonNull ImageView imageView3) {
		this.rootView = rootView;
		this.clConstraint = clConstraint;
		this.imageView3 = imageView3;
	}

	@NonNull
	public static FragmentSplashBinding bind(@NonNull View rootView) {

		// The root is cast to ConstraintLayout and doubles as clConstraint; a root of another type
		// throws ClassCastException.
		ConstraintLayout clConstraint = (ConstraintLayout) rootView;

		ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
		// With a single required view the failing id is fixed, so the message names imageView3
		// directly.
		if (imageView3 == null) {
			String missingId = rootView.getResources().getResourceName(R.id.imageView3);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		return new FragmentSplashBinding((ConstraintLayout) rootView, clConstraint, imageView3);
	}

	@NonNull
	public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull

	public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_splash, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
