/*
 * Shows hint images over the measurement screen and drives the back and skip buttons from event
 * bus events. START shows the silhouette hint stretched over the view; when the user fits inside
 * the box the image is hidden, the level hint appears 500 ms later and is hidden at 14500 ms. The
 * back button is hidden while the video is visible. Entering the fit-inside-box wait schedules a
 * check 4 seconds later that shows the skip button only if the user has not fit by then.
 */
package com.telnovan.android.measurement.actors;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnovan.android.R;
import com.telnovan.android.measurement.events.ExceptionalEvent;
import com.telnovan.android.measurement.events.LandmarkEvent;
import com.telnovan.android.measurement.events.WaitForCameraPreviewStill;

public final class OverlayControl extends Actor {

	private TextView mBackButton;

	private boolean mHasUserFitInsideBox;

	private ImageView mImage;

	private TextView mSkipButton;

	private final Runnable showSilhouetteRunnable = new Runnable() {
		@Override
		public void run() {
			// INVISIBLE keeps the image laid out, so its size is still valid; e.g. 700 by 1400
			// gives 100 px padding at the sides and 140 px at top and bottom.
			final int w = mImage.getWidth(), h = mImage.getHeight();
			show(R.drawable.ic_level_hint);
			mImage.setPadding(w / 7, h / 10, w / 7, h / 10);
			mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	};

	private final Runnable hideRunnable = () -> hide();

	public void hide() {
		mImage.setVisibility(View.INVISIBLE);
	}

	private void show(final int imageRes) {
		mImage.setImageResource(imageRes);
		mImage.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View v = getActivity().getLayoutInflater().inflate(
				R.layout.layout_overlay, container, false);
		mImage = (ImageView) v.findViewById(R.id.image);
		mSkipButton = (TextView) v.findViewById(R.id.skip);
		mBackButton = (TextView) v.findViewById(R.id.back);
		return v;
	}

	@Override
	public int getTitleResource() {
		return 0;
	}

	@Subscribe
	public void onEvent(final LandmarkEvent event) {
		logEvent(event);
		switch (event) {
		case VIDEO_IS_VISIBLE:
			mBackButton.setVisibility(View.GONE);
			break;
		case START:
			mImage.setScaleType(ImageView.ScaleType.FIT_XY);
			show(R.drawable.ic_screen_silhouette_hint);
			break;
		case VIDEO_IS_NOT_VISIBLE:
			mBackButton.setVisibility(View.VISIBLE);
			break;
		case USER_FIT_INSIDE_BOX_PLAY_FIRST_VIDEO:
			if (mSkipButton != null) {
				mSkipButton.setVisibility(View.GONE);
			}
			hide();
			// Recorded so the delayed skip check leaves the button hidden.
			mHasUserFitInsideBox = true;
			postDelayed(showSilhouetteRunnable, 500);
			postDelayed(hideRunnable, 14500);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mSkipButton.setVisibility(View.GONE);
		// Reset with the button hidden so each resume starts a fresh skip check.
		mHasUserFitInsideBox = false;
		hide();
	}

	@Subscribe
	public void onEvent(final WaitForCameraPreviewStill event) {
		if (event != WaitForCameraPreviewStill.WAIT_FOR_USER_TO_FIT_INSIDE_BOX) {
			return;
		}
		logEvent(event);
		// Show skip button after 4 seconds.
		postEventDelayed(
				ExceptionalEvent.SHOW_SKIP_BUTTON_IF_USER_HAS_NOT_FIT_INSIDE_BOX,
				4000);
	}

	@Subscribe
	public void onEvent(final ExceptionalEvent event) {
		if (event != ExceptionalEvent.SHOW_SKIP_BUTTON_IF_USER_HAS_NOT_FIT_INSIDE_BOX) {
			return;
		}
		logEvent(event);
		if (!mHasUserFitInsideBox && mSkipButton != null) {
			mSkipButton.setVisibility(View.VISIBLE);
		}
	}

}
