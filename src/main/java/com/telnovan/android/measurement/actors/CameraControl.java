/*
 * Shows the front camera preview in a TextureView, cropped into a rectangle that keeps the
 * preview's aspect ratio, and times camera actions to the measurement event flow. The preview
 * starts only once the camera thread, the preview size reported by that thread and an available
 * surface all exist, so whichever of onResume, onPreviewDimensions, onSurfaceTextureAvailable or a
 * START landmark comes last starts it. A WaitForCameraPreviewStill event arms a wait; stillness
 * measurements from the camera thread resolve it, and its nextEvents are then posted. The
 * first-video landmark schedules locking auto settings, recording and the next stillness wait.
 */
package com.telnovan.android.measurement.actors;

import org.greenrobot.eventbus.Subscribe;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.telnovan.android.R;
import com.telnovan.android.config.TelnoVanConfig;
import com.telnovan.android.data.model.debug.CameraData;
import com.telnovan.android.data.model.parse.User;
import com.telnovan.android.measurement.camera.FrontFacingCameraThread;
import com.telnovan.android.measurement.events.CameraStillnessMeasurement;
import com.telnovan.android.measurement.events.DebugObtained;
import com.telnovan.android.measurement.events.ExceptionalEvent;
import com.telnovan.android.measurement.events.LandmarkEvent;
import com.telnovan.android.measurement.events.WaitForCameraPreviewStill;
import com.telnovan.android.measurement.util.MathUtil;
import com.telnovan.android.util.MTAnalytics;
import com.telnovan.android.util.StableStateTimer;
import com.telnovan.android.util.uiutil.IPoint2I;
import com.telnovan.android.util.uiutil.IRectF;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Stopwatch;

/**
 * Drives the camera through a {@link FrontFacingCameraThread}, shows its
 * preview in a {@link TextureView} and reports debug information about the
 * preview.
 */
public class CameraControl extends Actor implements
		TextureView.SurfaceTextureListener,
		FrontFacingCameraThread.Listener {

	/**
	 * Set when the start request is sent and reset only in onResume, so the preview is requested
	 * at most once per resume.
	 */
	private boolean mCameraPreviewStarted;

	private FrontFacingCameraThread mFrontFacingCameraThread;

	/**
	 * Preview size from the camera thread; null until onPreviewDimensions, and callers check for
	 * null before these are unboxed.
	 */
	private Integer mPreviewHeight;

	private Integer mPreviewWidth;

	/**
	 * Surface size and texture are null until the texture becomes available and again after it is
	 * destroyed.
	 */
	private Integer mSurfaceHeight;

	private SurfaceTexture mSurfaceTexture;

	private Integer mSurfaceWidth;

	private final Runnable fixCameraAutoSettingsRunnable = () -> lockCameraAutoSettings();

	private final Runnable startRecordingRunnable = () -> startRecording();

	/**
	 * The pending wait and its timer are set and cleared together, so mTimer is non-null whenever
	 * mEvent is.
	 */
	private WaitForCameraPreviewStill mEvent = null;

	private StableStateTimer mTimer = null;

	private void clearEvent() {
		mEvent = null;
		mTimer = null;
	}

	// The destination rectangle reaches past the left, top and right edges of
	// the surface, so the preview is cropped to fit it.
	private static RectF computeDestinationPreviewRectangle(
			final float pW, final float pH, final float sW, final float sH) {
		// R is height over width of the portrait-ordered preview, e.g. 640 / 480 = 1.333.
		final float R = pH / pW;
		final double m = MathUtil.lerp(R, 1.3333334F, 0.4F, 1.7777778F, 0.625F)
				* 0.4444444444444444;
		final double W = sW;
		final double dy = m * W;
		// dx makes the width (sH + dy) / R, giving the rectangle the preview's aspect ratio; e.g.
		// sW 1080, sH 1920 and m 0.2 give dy 216 and dx 2136 / 1.333 − 1080 = 522, so the
		// rectangle is (−261, −216, 1341, 1920), 1602 by 2136.
		final double dx = (sH + dy) / R - W;
		// The bottom stays on the surface's bottom edge, dy extends above the top and dx is split
		// evenly past both sides.
		return new RectF((float) -dx / 2.0F, (float) -dy, (float) (dx / 2.0 + W), sH);
	}

	/**
	 * The TextureView stretches the texture over the whole view; preScale, applied first, turns
	 * view coordinates into preview pixels, so a view point (sw, sh) becomes (pW, pH) and
	 * setRectToRect then sends it to the destination's bottom-right corner. Because the
	 * destination has the preview's aspect ratio, CENTER fills it without margins.
	 */
	private static Matrix computeSurfaceTransform(final int W, final int H,
			final int pW, final int pH) {
		final Matrix m = new Matrix();
		final float pw = pW;
		final float ph = pH;
		final RectF previewRectangle = new RectF(0, 0, pw, ph);
		final float sw = W;
		final float sh = H;
		final RectF destinationPreviewRectangle = computeDestinationPreviewRectangle(
				pw, ph, sw, sh);
		m.setRectToRect(previewRectangle, destinationPreviewRectangle,
				Matrix.ScaleToFit.CENTER);
		m.preScale(pW / sw, pH / sh);
		return m;
	}

	/**
	 * Orders the preview size so width is the smaller, e.g. 640x480 becomes 480 by 640, as
	 * tryComputeDestinationRectangle does; callers must ensure all four sizes are non-null.
	 */
	private Matrix computeTransform() {
		final int w, h;
		if (mPreviewWidth > mPreviewHeight) {
			w = mPreviewHeight;
			h = mPreviewWidth;
		} else {
			w = mPreviewWidth;
			h = mPreviewHeight;
		}
		return computeSurfaceTransform(mSurfaceWidth, mSurfaceHeight, w, h);
	}

	private void startPreviewIfNotAlreadyStarted() {
		if (mCameraPreviewStarted || mFrontFacingCameraThread == null
				|| mPreviewWidth == null || mPreviewHeight == null
				|| mSurfaceWidth == null || mSurfaceHeight == null
				|| mTextureView == null || mSurfaceTexture == null) {
			return;
		}
		// The transform is applied before the start request, so frames appear with the crop
		// already set.
		updatePreviewDimensions();
		mFrontFacingCameraThread.getHandler().sendStartCameraPreview(
				mSurfaceTexture);
		mCameraPreviewStarted = true;
	}

	/**
	 * Copies nextEvents and clears the wait before posting, so a new WaitForCameraPreviewStill
	 * among them is not erased afterwards and the same wait cannot fire twice. Without a pending
	 * wait this does nothing.
	 */
	private void triggerNextEventAfterStillness() {
		if (mEvent != null) {
			final Object[] events = mEvent.nextEvents;
			clearEvent();
			for (final Object e : events) {
				getEventBus().post(e);
			}
		}
	}

	/**
	 * Skipped until the view, preview size and surface size are all known.
	 */
	private void updatePreviewDimensions() {
		if (mTextureView == null || mPreviewWidth == null
				|| mPreviewHeight == null || mSurfaceWidth == null
				|| mSurfaceHeight == null) {
			return;
		}
		final Matrix m = computeTransform();
		mTextureView.setTransform(m);
	}

	private TextureView mTextureView;

	public void lockCameraAutoSettings() {
		if (mFrontFacingCameraThread != null) {
			mFrontFacingCameraThread.getHandler()
					.sendLockCameraAutoSettings();
		}
	}

	@Override
	public void onCameraDebugInfo(CameraData d) {
		// Sticky posts let subscribers registered later still receive the latest debug value.
		getEventBus().postSticky(DebugObtained.cameraDebug(d));
	}

	@Override
	public void onCameraStillnessMeasurement(float mean, float median) {
		getEventBus().post(new CameraStillnessMeasurement(mean, median));
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View c = getActivity().getLayoutInflater().inflate(
				R.layout.layout_texture_view, container, false);
		mTextureView = (TextureView) c.findViewById(R.id.texture_view);
		return c;
	}

	@Subscribe
	public void onEvent(final WaitForCameraPreviewStill event) {
		logEvent(event);
		// A new wait replaces any pending one, and its timer starts fresh with an unstarted
		// stopwatch.
		mEvent = event;
		mTimer = new StableStateTimer(event.waitMillis, TimeUnit.MILLISECONDS,
				Stopwatch.createUnstarted());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Blocks until the camera thread has cleaned up; relies on onResume having created it.
		mFrontFacingCameraThread.getHandler().sendStop();
		mFrontFacingCameraThread.waitUntilCleaned();
		mFrontFacingCameraThread = null;
	}

	@Override
	public void onPreviewDimensions(final int pW, final int pH) {
		mPreviewWidth = pW;
		mPreviewHeight = pH;
		tryComputeDestinationRectangle();
		unlockCameraAutoSettings();
		startPreviewIfNotAlreadyStarted();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Drops any wait left from before the pause so later measurements cannot resolve it.
		clearEvent();
		mCameraPreviewStarted = false;
		// The listener is not told about a texture that is already available, so that case is fed
		// in by hand; the preview cannot start there yet because the thread is created below.
		mTextureView.setSurfaceTextureListener(this);
		if (mTextureView.isAvailable()) {
			onSurfaceTextureAvailable(mTextureView.getSurfaceTexture(),
					mTextureView.getWidth(), mTextureView.getHeight());
		}
		final File dir = TelnoVanConfig.getStorageDir(getActivity());
		final int displayRotation = getActivity().getWindowManager()
				.getDefaultDisplay().getRotation();
		// Preview size from the data store, or null if none is stored.
		mFrontFacingCameraThread = new FrontFacingCameraThread(this,
				displayRotation, dir, getDataStore().getPreviewSize().orNull());
		mFrontFacingCameraThread.start();
		mFrontFacingCameraThread.waitUntilReady();
		startPreviewIfNotAlreadyStarted();
	}

	@Override
	public void onSurfaceTextureAvailable(final SurfaceTexture surface,
			final int width, final int height) {
		mSurfaceWidth = width;
		mSurfaceHeight = height;
		mSurfaceTexture = surface;
		startPreviewIfNotAlreadyStarted();
		tryComputeDestinationRectangle();
		getEventBus().postSticky(DebugObtained.screenDimensions(new IPoint2I(width, height)));
	}

	@Override
	public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
		mSurfaceTexture = null;
		mSurfaceWidth = null;
		mSurfaceHeight = null;
		// Returning true lets the TextureView release the texture; clearing the fields keeps the
		// start and transform gates from using it.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(final SurfaceTexture surface,
			final int width, final int height) {
		mSurfaceWidth = width;
		mSurfaceHeight = height;
		mSurfaceTexture = surface;
		// Only the transform is refreshed; a running preview is not restarted.
		updatePreviewDimensions();
	}

	@Override
	public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
		mSurfaceTexture = surface;
	}

	public void startRecording() {
		if (mFrontFacingCameraThread != null) {
			mFrontFacingCameraThread.getHandler().sendStartRecording();
		}
	}

	public void stopRecording() {
		if (mFrontFacingCameraThread != null) {
			mFrontFacingCameraThread.getHandler().sendStopRecording();
		}
	}

	public void tryComputeDestinationRectangle() {
		if (mPreviewWidth == null || mPreviewHeight == null
				|| mSurfaceWidth == null || mSurfaceHeight == null) {
			return;
		}
		// Same ordering as computeTransform; the rectangle is posted only as sticky debug data and
		// does not change the view.
		final int w, h;
		if (mPreviewWidth > mPreviewHeight) {
			w = mPreviewHeight;
			h = mPreviewWidth;
		} else {
			w = mPreviewWidth;
			h = mPreviewHeight;
		}
		final RectF r = computeDestinationPreviewRectangle(w, h, mSurfaceWidth,
				mSurfaceHeight);
		final IRectF ir = new IRectF(r.left, r.top, r.right, r.bottom);
		getEventBus().postSticky(DebugObtained.virtualPreviewRectangle(ir));
	}

	public void unlockCameraAutoSettings() {
		if (mFrontFacingCameraThread != null) {
			mFrontFacingCameraThread.getHandler()
					.sendUnlockCameraAutoSettings();
		}
	}

	@Subscribe
	public void onEvent(final CameraStillnessMeasurement m) {
		// Only measure when it's needed.
		if (mEvent == null) {
			return;
		}
		// Stable when the mean exceeds the median by at most the threshold, e.g. mean 3.2, median
		// 2.9 and threshold 0.5 give 0.3, which is stable.
		final float diff = m.mean - m.median;
		final boolean stable = diff <= mEvent.scoreThreshold;
		if (mTimer.tick(stable)) {
			// Identity works here because the stored event is the same constant that was posted.
			if (mEvent == WaitForCameraPreviewStill.WAIT_FOR_USER_TO_FIT_INSIDE_BOX) {
				MTAnalytics
						.trackIterateAndSegment("Passes stillness test", null,
								null);
			}
			triggerNextEventAfterStillness();
		}
	}

	@Subscribe
	public void onEvent(final LandmarkEvent event) {
		logEvent(event);
		switch (event) {
		case START:
			startPreviewIfNotAlreadyStarted();
			break;
		case USER_FIT_INSIDE_BOX_PLAY_FIRST_VIDEO:
			// Recording starts at 29000 ms for Woman, else 21000 ms; auto settings lock 5 s
			// earlier (24000 or 16000) and the spinning stillness wait begins 15 s later (44000 or
			// 36000).
			long recordingStartMillis = User.current().getGender() == User.Gender.Woman ? 29000 : 21000;
			long lockSettingsMillis = recordingStartMillis - 5000;
			long spinWaitMillis = recordingStartMillis + 15000;
			postDelayed(fixCameraAutoSettingsRunnable, lockSettingsMillis);
			postDelayed(startRecordingRunnable, recordingStartMillis);
			postEventDelayed(WaitForCameraPreviewStill.WAIT_FOR_USER_TO_FINISH_SPINNING, spinWaitMillis);
			break;
		case USER_CLEARED_FROM_SCREEN_AND_BACKGROUND_PHOTO_TAKEN:
			stopRecording();
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onEvent(final ExceptionalEvent event) {
		logEvent(event);
		switch (event) {
		case SKIP_BUTTON_PRESSED:
		case FIRST_VIDEO_FINISHED_PLAYING:
			// Either event resolves a pending wait at once, without waiting for stillness.
			triggerNextEventAfterStillness();
			break;
		default:
			break;
		}
	}

	@Override
	public int getTitleResource() {
		return 0;
	}

}
