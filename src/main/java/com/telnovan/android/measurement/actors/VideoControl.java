/*
 * Plays two instructional videos in a TextureView and schedules the events tied to them. onResume
 * picks the clips by gender and cart and creates both players; the fit-inside-box landmark starts
 * the first one hidden, shows it at 15 s and hides it at 40 s. The finished-spinning landmark
 * releases the first player and starts the second, visible for 7 s, then posts a white flash
 * request and the photo-taken landmark. Player completion posts FIRST_VIDEO_FINISHED_PLAYING or
 * SECOND_VIDEO_OVER_GO_TO_NEXT_SCREEN, and the view transform is recomputed when the video or
 * surface size changes.
 */
package com.telnovan.android.measurement.actors;

import org.greenrobot.eventbus.Subscribe;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.telnovan.android.R;
import com.telnovan.android.data.model.parse.User;
import com.telnovan.android.measurement.events.ExceptionalEvent;
import com.telnovan.android.measurement.events.LandmarkEvent;
import com.telnovan.android.measurement.events.WhiteFlashRequested;
import com.telnovan.android.measurement.util.MediaUtil;
import com.telnovan.android.measurement.util.VideoUtil;

public final class VideoControl extends Actor implements
		TextureView.SurfaceTextureListener, MediaPlayer.OnCompletionListener {

	private static final String TAG = "VideoControl";

	/**
	 * The player whose size drives the transform; null until one starts and after pause or resume.
	 */
	private MediaPlayer mCurrentlyPlayingVideo;

	private MediaPlayer mFirstVideo;

	/**
	 * Keeps a repeated finished-spinning event from starting the second video again while its
	 * player exists.
	 */
	private boolean mIsSecondVideoRunning;

	private MediaPlayer mSecondVideo;

	private SurfaceTexture mSurfaceTexture;

	private TextureView mVideoView;

	private final Runnable showVideoRunnable = new Runnable() {
		@Override
		public void run() {
			mVideoView.setVisibility(View.VISIBLE);
			getEventBus().post(LandmarkEvent.VIDEO_IS_VISIBLE);
		}
	};

	private final Runnable hideVideoRunnable = new Runnable() {
		@Override
		public void run() {
			getEventBus().post(LandmarkEvent.VIDEO_IS_NOT_VISIBLE);
			mVideoView.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * -1 marks no surface; recomputeVideoSurfaceTransform skips while either size is not positive.
	 */
	private int mWidth = -1;

	private int mHeight = -1;

	private void recomputeVideoSurfaceTransform() {
		if (mCurrentlyPlayingVideo == null || mWidth <= 0 || mHeight <= 0) {
			return;
		}
		final int w = mCurrentlyPlayingVideo.getVideoWidth();
		final int h = mCurrentlyPlayingVideo.getVideoHeight();
		final int vW, vH;
		// Orients the video size like the view: a 1080x1920 portrait view with 1280x720 video
		// gives vW 720 and vH 1280.
		if (mWidth > mHeight) {
			vW = Math.max(w, h);
			vH = Math.min(w, h);
		} else {
			vW = Math.min(w, h);
			vH = Math.max(w, h);
		}
		final Matrix transform = VideoUtil.computeMatchVideoWidthTransform(
				mWidth, mHeight, vW, vH);
		mVideoView.setTransform(transform);
	}

	private void releaseFirstVideo() {
		if (mFirstVideo != null) {
			mFirstVideo.release();
			mFirstVideo = null;
		}
	}

	private void releaseSecondVideo() {
		if (mSecondVideo != null) {
			mIsSecondVideoRunning = false;
			mSecondVideo.release();
			mSecondVideo = null;
		}
	}

	private void setDimensions(final int width, final int height) {
		mHeight = height;
		mWidth = width;
	}

	private void setupFirstVideo() {
		startVideoOnCurrentSurface(mFirstVideo);
		// Hide video now and show it after 15 seconds.
		hideVideoRunnable.run();
		postDelayed(showVideoRunnable, 15000);
		// Hide video after 40 seconds.
		postDelayed(hideVideoRunnable, 40000);
	}

	private void setupSecondVideo() {
		if (!mIsSecondVideoRunning) {
			mIsSecondVideoRunning = true;
			startVideoOnCurrentSurface(mSecondVideo);
			showVideoRunnable.run();
			postDelayed(hideVideoRunnable, 7000);
			final long flashTime, photoTime;
			// For Woman both times are 300 ms later; in each case the photo-taken landmark follows
			// the flash request by 1000 ms, makes this class show the video again and makes
			// CameraControl stop recording.
			if (User.current().getGender() == User.Gender.Woman) {
				flashTime = 14800L;
				photoTime = 15800L;
			} else {
				flashTime = 14500L;
				photoTime = 15500L;
			}

			postEventDelayed(new WhiteFlashRequested(300), flashTime);
			postEventDelayed(LandmarkEvent.USER_CLEARED_FROM_SCREEN_AND_BACKGROUND_PHOTO_TAKEN, photoTime);
		}
	}

	private void startVideoOnCurrentSurface(final MediaPlayer video) {
		if (video == null) {
			return;
		}
		// Set before recomputing so the transform uses this video's size.
		mCurrentlyPlayingVideo = video;
		recomputeVideoSurfaceTransform();
		// The local Surface reference is released once handed to the player.
		final Surface surface = new Surface(mSurfaceTexture);
		video.setSurface(surface);
		surface.release();
		video.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// FIRST_VIDEO_FINISHED_PLAYING resolves any pending stillness wait in CameraControl.
		if (mp == mFirstVideo) {
			releaseFirstVideo();
			getEventBus().post(ExceptionalEvent.FIRST_VIDEO_FINISHED_PLAYING);
		} else if (mp == mSecondVideo) {
			releaseSecondVideo();
			// This class also receives that event and releases again, which the null check makes a
			// no-op.
			getEventBus().post(LandmarkEvent.SECOND_VIDEO_OVER_GO_TO_NEXT_SCREEN);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View v = getActivity().getLayoutInflater().inflate(
				R.layout.layout_video_view, container, false);
		mVideoView = (TextureView) v.findViewById(R.id.texture_view);
		mIsSecondVideoRunning = false;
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
		case USER_FIT_INSIDE_BOX_PLAY_FIRST_VIDEO:
			setupFirstVideo();
			break;
		case USER_FINISHED_SPINNING_PLAY_SECOND_VIDEO:
			releaseFirstVideo();
			setupSecondVideo();
			break;
		case USER_CLEARED_FROM_SCREEN_AND_BACKGROUND_PHOTO_TAKEN:
			showVideoRunnable.run();
			break;
		case SECOND_VIDEO_OVER_GO_TO_NEXT_SCREEN:
			releaseSecondVideo();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both players are released here and recreated in onResume.
		releaseFirstVideo();
		releaseSecondVideo();
		mCurrentlyPlayingVideo = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The listener is not told about a texture that is already available, so that case is fed
		// in by hand.
		mVideoView.setSurfaceTextureListener(this);
		if (mVideoView.isAvailable()) {
			onSurfaceTextureAvailable(mVideoView.getSurfaceTexture(),
					mVideoView.getWidth(), mVideoView.getHeight());
		}
		int firstVideo, secondVideo;
		if (User.current().getGender() == User.Gender.Woman) {
			firstVideo = R.raw.first_female_video;
			secondVideo = R.raw.second_female_video;
		}
		else {
			if (User.current().doesCurrentCartRequireLowerBody()) {
				firstVideo = R.raw.first_male_video_lowerbody;
				secondVideo = R.raw.second_male_video_lowerbody;
			} else {
				firstVideo = R.raw.first_male_video;
				secondVideo = R.raw.second_male_video;
			}
		}
		// A clip that fails to load leaves its player null, and startVideoOnCurrentSurface then
		// skips it.
		try {
			mFirstVideo = MediaUtil.createMediaPlayer(getActivity(), firstVideo);
		} catch (MediaUtil.MediaLoadException e) {
			e.printStackTrace();
		}
		try {
			mSecondVideo = MediaUtil.createMediaPlayer(getActivity(), secondVideo);
		} catch (MediaUtil.MediaLoadException e) {
			e.printStackTrace();
		}

		if (mFirstVideo != null) {
			mFirstVideo.setOnCompletionListener(this);
		}
		if (mSecondVideo != null) {
			mSecondVideo.setOnCompletionListener(this);
		}
		mCurrentlyPlayingVideo = null;
	}

	@Override
	public void onSurfaceTextureAvailable(final SurfaceTexture surface,
			final int width, final int height) {
		mSurfaceTexture = surface;
		setDimensions(width, height);
		recomputeVideoSurfaceTransform();
	}

	@Override
	public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
		mSurfaceTexture = null;
		// The -1 sentinel stops transform updates until a new surface arrives.
		mWidth = mHeight = -1;
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(final SurfaceTexture surface,
			final int width, final int height) {
		mSurfaceTexture = surface;
		setDimensions(width, height);
		recomputeVideoSurfaceTransform();
	}

	@Override
	public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
		mSurfaceTexture = surface;
	}

}
