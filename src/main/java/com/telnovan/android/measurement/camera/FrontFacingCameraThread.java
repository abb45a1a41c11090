/*
 * Runs the front camera on its own looper thread: run opens the camera, orients it, computes the
 * preview and output sizes and then loops on Handler messages that start the preview, lock or
 * unlock auto settings, start or stop recording, and quit. Results go back through UiHandler,
 * which forwards preview dimensions, debug data and stillness measurements to a weakly held
 * Listener. Callers start the thread and call waitUntilReady before getHandler; after sendStop
 * they can block in waitUntilCleaned until the camera is released. Frames reach the stillness
 * detector and the video recorder only after a preview request, because the PreviewFrameHandler is
 * created there. Failures are printed and post LandmarkEvent.STOP on the activity's event bus.
 */
package com.telnovan.android.measurement.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.telnovan.android.data.model.debug.CameraData;
import com.telnovan.android.measurement.activity.RecordVideoActivity;
import com.telnovan.android.measurement.events.LandmarkEvent;
import com.telnovan.android.util.uiutil.IPoint2I;
import com.telnovan.android.util.uiutil.Size;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import time.Clock;

import com.google.common.collect.ImmutableList;

/**
 * Also serves as the StillnessDetector's listener, so each processed frame's mean and median are
 * passed on to the UI side.
 */
public final class FrontFacingCameraThread extends Thread implements StillnessDetector.Listener
{
    /**
     * Called on the looper of the thread that constructed this object, because UiHandler is
     * created in the constructor.
     */
    public interface Listener
    {
        void onCameraDebugInfo(CameraData data);
        void onPreviewDimensions(int width, int height);
        void onCameraStillnessMeasurement(float mean, float median);
    }

    /**
     * Created inside run after Looper.prepare, so its messages are handled on the camera thread;
     * the thread is held weakly and messages are dropped once it is gone.
     */
    public static class Handler extends android.os.Handler
    {
        private static final int MSG_LOCK_CAMERA_AUTO_SETTINGS = 1;
        private static final int MSG_START_CAMERA_PREVIEW = 0;
        private static final int MSG_START_RECORDING = 3;
        private static final int MSG_STOP = 5;
        private static final int MSG_STOP_RECORDING = 4;
        private static final int MSG_UNLOCK_CAMERA_AUTO_SETTINGS = 2;

        private final WeakReference<FrontFacingCameraThread> threadRef;

        private Handler(final FrontFacingCameraThread thread)
        {
            super();
            threadRef = new WeakReference<FrontFacingCameraThread>(thread);
        }

        @Override
        public void handleMessage(final Message msg)
        {
            final FrontFacingCameraThread thread = threadRef.get();
            if(thread == null)
                return;
            switch(msg.what)
            {
            case MSG_LOCK_CAMERA_AUTO_SETTINGS:
                requestLockCamera(thread);
                break;
            case MSG_START_CAMERA_PREVIEW:
                requestStartCameraPreview(thread, (SurfaceTexture)msg.obj);
                break;
            case MSG_STOP:
                // Quitting makes Looper.loop in run return, which then releases the camera and
                // clears mReady.
                Looper.myLooper().quit();
                break;
            case MSG_STOP_RECORDING:
                // Recording messages go straight to the VideoRecorder without checking whether a
                // preview has started.
                getVideoRecorder(thread).stopRecording();
                break;
            case MSG_START_RECORDING:
                getVideoRecorder(thread).startRecording();
                break;
            case MSG_UNLOCK_CAMERA_AUTO_SETTINGS:
                requestUnlockCamera(thread);
                break;
            default:
                // Throws on the camera thread, where the uncaught-exception handler set in run
                // releases the camera before passing the error on.
                throw new IllegalArgumentException("Unknown message: "+msg.what);
            }
        }

        public void sendLockCameraAutoSettings()
        {
            sendMessage(obtainMessage(MSG_LOCK_CAMERA_AUTO_SETTINGS));
        }

        public void sendStartCameraPreview(final SurfaceTexture surfaceTexture)
        {
            sendMessage(obtainMessage(MSG_START_CAMERA_PREVIEW, surfaceTexture));
        }

        public void sendStartRecording()
        {
            sendMessage(obtainMessage(MSG_START_RECORDING));
        }

        public void sendStop()
        {
            sendMessage(obtainMessage(MSG_STOP));
        }

        public void sendStopRecording()
        {
            sendMessage(obtainMessage(MSG_STOP_RECORDING));
        }

        public void sendUnlockCameraAutoSettings()
        {
            sendMessage(obtainMessage(MSG_UNLOCK_CAMERA_AUTO_SETTINGS));
        }
    }

    /**
     * Uses the looper of the constructing thread; the listener is held weakly and messages are
     * dropped once it is gone.
     */
    public static class UiHandler extends android.os.Handler
    {
        private static final int MSG_CAMERA_DEBUG_INFO = 2;
        private static final int MSG_CAMERA_STILLNESS_MEASUREMENT = 1;
        private static final int MSG_PREVIEW_DIMENSIONS = 0;

        private final WeakReference<FrontFacingCameraThread.Listener> listenerRef;

        private UiHandler(final FrontFacingCameraThread.Listener listener)
        {
            super();
            listenerRef = new WeakReference<FrontFacingCameraThread.Listener>(listener);
        }

        @Override
        public void handleMessage(final Message msg)
        {
            final FrontFacingCameraThread.Listener listener = listenerRef.get();
            if(listener == null)
                return;
            // Unknown codes are ignored here, unlike the camera-side Handler, which throws.
            switch(msg.what)
            {
            case MSG_PREVIEW_DIMENSIONS:
                listener.onPreviewDimensions(msg.arg1, msg.arg2);
                break;
            case MSG_CAMERA_DEBUG_INFO:
                listener.onCameraDebugInfo((CameraData)msg.obj);
                break;
            case MSG_CAMERA_STILLNESS_MEASUREMENT:
                // The two floats travel as raw bits in the message's int fields and are restored
                // here, so no object is attached per measurement.
                listener.onCameraStillnessMeasurement(Float.intBitsToFloat(msg.arg1), Float.intBitsToFloat(msg.arg2));
                break;
            }
        }

        public void sendCameraDebugInfo(final CameraData info)
        {
            sendMessage(obtainMessage(MSG_CAMERA_DEBUG_INFO, info));
        }

        public void sendCameraStillnessMeasurement(final float mean, final float median)
        {
            sendMessage(obtainMessage(MSG_CAMERA_STILLNESS_MEASUREMENT, Float.floatToIntBits(mean), Float.floatToIntBits(median)));
        }

        public void sendPreviewDimensions(final int width, final int height)
        {
            sendMessage(obtainMessage(MSG_PREVIEW_DIMENSIONS, width, height));
        }
    }

    private static final String TAG = "FrontFacingCameraThread";

    private static Size cameraSizeToSize(final Camera.Size cameraSize)
    {
        return new Size(cameraSize.width, cameraSize.height);
    }

    private static IPoint2I sizeToPoint(final Camera.Size size)
    {
        return new IPoint2I(size.width, size.height);
    }

    /**
     * Null input yields an empty list. Otherwise each size becomes a point, in list order.
     */
    private static List<IPoint2I> sizesToPoints(final List<Camera.Size> sizes)
    {
        if(sizes == null)
            return ImmutableList.of();
        // The expected size is only a starting capacity; longer lists still fit.
        ImmutableList.Builder<IPoint2I> points = ImmutableList.builderWithExpectedSize(4);
        for(final Camera.Size size: sizes)
        {
            final IPoint2I point = sizeToPoint(size);
            points.add(point);
        }
        return points.build();
    }

    /**
     * Used by the camera-side Handler; the recorder is created in the constructor, so it exists
     * before run starts.
     */
    public static VideoRecorder getVideoRecorder(final FrontFacingCameraThread thread)
    {
        return thread.videoRecorder;
    }

    /**
     * Scans every camera id and keeps the last front-facing one, so with two front cameras the
     * higher id wins. -1 means none was found or an exception occurred; the exception case also
     * posts STOP.
     */
    public static int findFrontFacingCamera()
    {
        try
        {
            final Camera.CameraInfo info = new Camera.CameraInfo();
            final int cameraCount = Camera.getNumberOfCameras();
            Timber.d("", cameraCount);
            int cameraId = -1;
            for(int id = 0; id < cameraCount; id++)
            {
                Camera.getCameraInfo(id, info);
                if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                {
                    Timber.d("", id);
                    cameraId = id;
                }
            }
            return cameraId;
        } catch (Exception e)
        {
            e.printStackTrace();
            RecordVideoActivity.getEventBus().post(LandmarkEvent.STOP);
        }
        return -1;
    }

    /**
     * rotationInDegrees is compared with Surface.ROTATION_* constants, not degree values; any
     * other value counts as 0.
     */
    public static int getCameraDisplayOrientation(final int rotationInDegrees, final int cameraId)
    {
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch(rotationInDegrees)
        {
        case Surface.ROTATION_0:
            degrees = 0;
            break;
        case Surface.ROTATION_90:
            degrees = 90;
            break;
        case Surface.ROTATION_180:
            degrees = 180;
            break;
        case Surface.ROTATION_270:
            degrees = 270;
            break;
        }
        // Front example: sensor orientation 270 at ROTATION_0 gives (270+0)%360 = 270, then
        // (360-270)%360 = 90; subtracting from 360 compensates for the mirrored front preview.
        // Back example: orientation 90 at ROTATION_90 gives (90-90+360)%360 = 0.
        if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            return (360 - (info.orientation + degrees) % 360) % 360;
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Needs at least one supported range, since get(0) seeds the search.
     */
    private static int[] getOptimalFps(final Camera.Parameters params)
    {
        final List<int[]> rawRanges = params.getSupportedPreviewFpsRange();
        int[] best = rawRanges.get(0);
        for(final int[] range: rawRanges)
        {
            // Example with values in fps*1000: ranges [15000,30000], [30000,30000], [7000,30000].
            // The seed is [15000,30000]; [30000,30000] has both minimums at 10 fps or more and
            // 30000 is not lower, so it loses; [7000,30000] uses the other branch and 7000 is not
            // higher than 15000, so the seed stays.
            final int bestMin = best[0];
            final int min = range[0];
            final boolean replace;
            // Values are fps * 1000: once both minimums reach 10 fps prefer the lower one, otherwise the higher one.
            // Equal minimums prefer the lower maximum.
            if(bestMin >= 10000 && min >= 10000)
                replace = min < bestMin || (min == bestMin && range[1] < best[1]);
            else
                replace = min > bestMin || (min == bestMin && range[1] < best[1]);
            if(replace)
                best = range;
        }
        // The caller gets its own array rather than the one held in the parameters' list.
        return best.clone();
    }

    /**
     * Searches the supported preview sizes for a candidate, but always returns a fixed 540x960 output size.
     */
    private static Camera.Size selectBestOutputSize(final Camera.Parameters params)
    {
        final List<Camera.Size> candidates = params.getSupportedPreviewSizes();
        final Camera.Size m = candidates.get(0);
        final boolean landscape = (m.width > m.height);
        final int preferredShorterEdge = 480;
        final int minLongerEdge = 640;
        final int longerEdgeLimit = 848;
        final int preferredPixels = 640 * 480;
        Camera.Size winnerList = null;
        int winnerListArea = 0;
        Camera.Size winnerGlobal = null;
        int winnerGlobalPixelsOff = 0;
        for(final Camera.Size s: candidates)
        {
            final int p = s.width * s.height;
            final int q = Math.abs(p - preferredPixels);
            final int w = (landscape ? s.height : s.width);
            final int h = (landscape ? s.width : s.height);
            if(w == preferredShorterEdge && h >= minLongerEdge && h <= longerEdgeLimit)
            {
                if(winnerList == null || winnerListArea > p)
                {
                    winnerList = s;
                    winnerListArea = p;
                }
            } else
            {
                if(winnerGlobal == null || winnerGlobalPixelsOff > q)
                {
                    winnerGlobal = s;
                    winnerGlobalPixelsOff = q;
                }
            }
        }

        // Always override the output frame size.
        final Camera.Size bestGuess = params.getSupportedPreviewSizes().get(0);
        // Integer math gives 540 * 1920 / 1080 = 960, the 1920:1080 aspect turned upright.
        bestGuess.height = 540 * 1920 / 1080;
        bestGuess.width = 540;
        return bestGuess;
    }

    /**
     * Only consulted when no forcePreviewSize was given.
     */
    private static Camera.Size selectBestPreviewSize(final Camera.Parameters params)
    {
        // Hardcodes a 1920x1080 preview size.
        final Camera.Size best = params.getSupportedPreviewSizes().get(0);
        best.width = 1920;
        best.height = 1080;
        return best;
    }

    private Camera mCamera;

    /**
     * Stays -1 until orientCamera succeeds; the debug data reports it as is.
     */
    private int mCameraOrientation;

    private final int activityOrientation;
    private final StillnessDetector stillnessDetector;
    /**
     * Written on the camera thread in run and read by other threads through getHandler and
     * waitUntilReady.
     */
    private volatile Handler mHandler;
    private PreviewFrameHandler mPreviewFrameHandler;
    private Size mOutputSize;
    private Size mPreviewSize;
    /**
     * Guarded by startLock: set true once the Handler exists and cleared when the camera is
     * released or opening fails; waitUntilCleaned waits for it to go false.
     */
    private boolean mReady;
    /**
     * Every change to mReady under this lock is followed by notify, waking both wait methods.
     */
    private final Object startLock = new Object();
    private final UiHandler uiHandler;
    private final VideoRecorder videoRecorder;
    private final Clock clock;
    
    /**
     * When non-null it replaces the hardcoded preview size; the output size is still chosen by
     * selectBestOutputSize.
     */
    private final Size forcePreviewSize;

    /**
     * Must run on a thread with a Looper, such as the main thread, because UiHandler binds to the
     * current thread's looper; the camera itself is opened only in run.
     */
    public FrontFacingCameraThread(final FrontFacingCameraThread.Listener listener, final int activityOrientation, final File mp4, Size forcePreviewSize)
    {
        super();
        mCameraOrientation = -1;
        mReady = false;
        clock = Clock.DEFAULT;
        this.activityOrientation = activityOrientation;
        uiHandler = new UiHandler(listener);
        stillnessDetector = new StillnessDetector(this);
        videoRecorder = new VideoRecorder(mp4);
        this.forcePreviewSize = forcePreviewSize;
    }

    /**
     * Needs mPreviewSize and mOutputSize set, so it only works after
     * computeAndSendPreviewDimensions; fps receives the range just set on params by
     * setupCameraPreview.
     */
    private CameraData extractDebug(final Camera.Parameters params)
    {
        final int[] fps = new int[2];
        params.getPreviewFpsRange(fps);
        final List<Camera.Size> pSizes = params.getSupportedPreviewSizes();
        return new CameraData(
                params.getHorizontalViewAngle(),
                params.getVerticalViewAngle(),
                mCameraOrientation,
                activityOrientation,
                sizesToPoints(pSizes),
                mPreviewSize.toPoint(),
                mOutputSize.toPoint(),
                params.getSupportedPreviewFpsRange(),
                fps);
    }

    /**
     * Runs once in run before the loop starts, so the sizes are in place before any preview
     * message is handled.
     */
    private void computeAndSendPreviewDimensions()
    {
        try
        {
            final Camera.Parameters params = mCamera.getParameters();
            // The output size is computed even when the preview size is forced.
            mOutputSize = cameraSizeToSize(selectBestOutputSize(params));
            if (forcePreviewSize != null)
            {
                mPreviewSize = forcePreviewSize;
            }
            else
            {
                mPreviewSize = cameraSizeToSize(selectBestPreviewSize(params));
            }
            uiHandler.sendPreviewDimensions(mPreviewSize.getWidth(), mPreviewSize.getHeight());
        } catch (Exception e)
        {
            e.printStackTrace();
            interrupt();
            RecordVideoActivity.getEventBus().post(LandmarkEvent.STOP);
        }
    }

    public Handler getHandler()
    {
        return mHandler;
    }

    @Override
    public void onFrameProcessed(final float mean, final float median)
    {
        uiHandler.sendCameraStillnessMeasurement(mean, median);
    }

    @Override
    public void run()
    {
        // The looper must exist before the Handler is built, because the Handler binds to the
        // current thread's looper.
        Looper.prepare();
        mHandler = new Handler(this);
        synchronized(startLock)
        {
            mReady = true;
            startLock.notify();
        }

        int cameraId = -1;
        try
        {
            cameraId = findFrontFacingCamera();
            // No front camera: run ends without looping, and mReady is cleared so waitUntilCleaned
            // returns; waitUntilReady also returns because mHandler is already set.
            if(cameraId == -1)
            {
                clearReady();
                return;
            }
            mCamera = Camera.open(cameraId);
        } catch (Exception e)
        {
            e.printStackTrace();
            interrupt();
            RecordVideoActivity.getEventBus().post(LandmarkEvent.STOP);
            clearReady();
            return;
        }
        // Release the camera before handing an uncaught exception on to the default handler
        final Thread.UncaughtExceptionHandler crashlytics = Thread.getDefaultUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(@NonNull final Thread t, @NonNull final Throwable e)
            {
                requestReleaseCamera(FrontFacingCameraThread.this);
                crashlytics.uncaughtException(t, e);
            }
        });
        // orientCamera looks the camera up again, then computeAndSendPreviewDimensions reads the
        // opened camera's parameters; both need mCamera to be open.
        orientCamera();
        computeAndSendPreviewDimensions();
        // Blocks here handling messages until MSG_STOP quits the looper; the lines after it are
        // the normal shutdown path.
        Looper.loop();
        releaseCamera();
        synchronized(startLock)
        {
            mReady = false;
            startLock.notify();
        }
    }

    private void clearReady()
    {
        synchronized(startLock)
        {
            mReady = false;
            startLock.notify();
        }
    }

    private void orientCamera()
    {
        // If the second lookup finds nothing, the orientation stays -1 and the display orientation
        // is left as it was.
        final int cameraId = findFrontFacingCamera();
        if(cameraId == -1)
            return;
        mCameraOrientation = getCameraDisplayOrientation(activityOrientation, cameraId);
        mCamera.stopPreview();
        mCamera.setDisplayOrientation(mCameraOrientation);
        mCamera.startPreview();
    }

    /**
     * Freezes exposure and white balance and switches to fixed focus, each only where the device
     * supports it; unlockCamera reverses this with continuous-video focus.
     */
    private void lockCamera()
    {
        try
        {
            final Camera.Parameters params = mCamera.getParameters();
            if(params.isAutoExposureLockSupported())
                params.setAutoExposureLock(true);
            if(params.isAutoWhiteBalanceLockSupported())
                params.setAutoWhiteBalanceLock(true);
            if(params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_FIXED))
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            mCamera.setParameters(params);
        } catch (Exception e)
        {
            e.printStackTrace();
            interrupt();
            RecordVideoActivity.getEventBus().post(LandmarkEvent.STOP);
        }
    }

    /**
     * A null camera means it was never opened or already released, so a second call does nothing;
     * the frame handler is stopped first, while the camera is still open.
     */
    private void releaseCamera()
    {
        if(mCamera == null)
            return;
        if(mPreviewFrameHandler != null)
        {
            mPreviewFrameHandler.stop();
            mPreviewFrameHandler = null;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        // Clearing the sizes means computeAndSendPreviewDimensions must run again before another
        // preview.
        mOutputSize = null;
        mPreviewSize = null;
    }

    /**
     * Applies fps range, recording hint, NV21 format and preview size in one setParameters call
     * while the preview is stopped; after a failure it returns null, and startCameraPreview passes
     * that null on to the listener.
     */
    private CameraData setupCameraPreview()
    {
        try
        {
            mCamera.stopPreview();
            final Camera.Parameters cParams = mCamera.getParameters();
            final int[] optimalFps = getOptimalFps(cParams);
            cParams.setPreviewFpsRange(optimalFps[0], optimalFps[1]);
            cParams.setRecordingHint(true);
            cParams.setPreviewFormat(ImageFormat.NV21);
            cParams.setPreviewSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            mCamera.setParameters(cParams);
            return extractDebug(cParams);
        } catch (Exception e)
        {
            e.printStackTrace();
            interrupt();
            RecordVideoActivity.getEventBus().post(LandmarkEvent.STOP);
        }
        return null;
    }

    /**
     * A null texture is ignored. The texture is attached and the frame handler started before
     * startPreview is called.
     */
    private void startCameraPreview(final SurfaceTexture surfaceTexture)
    {
        if(surfaceTexture == null)
            return;
        final CameraData cameraDebug = setupCameraPreview();
        uiHandler.sendCameraDebugInfo(cameraDebug);
        try
        {
            mCamera.setPreviewTexture(surfaceTexture);
            mPreviewFrameHandler = new PreviewFrameHandler(
                    mPreviewSize.getWidth(),
                    mPreviewSize.getHeight(),
                    mOutputSize.getWidth(),
                    mOutputSize.getHeight(),
                    mCamera,
                    clock,
                    stillnessDetector,
                    videoRecorder);
            mPreviewFrameHandler.start();
            mCamera.startPreview();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void unlockCamera()
    {
        try
        {
            final Camera.Parameters params = mCamera.getParameters();
            if(params.isAutoExposureLockSupported())
                params.setAutoExposureLock(false);
            if(params.isAutoWhiteBalanceLockSupported())
                params.setAutoWhiteBalanceLock(false);
            if(params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            mCamera.setParameters(params);
        } catch (Exception e)
        {
            e.printStackTrace();
            interrupt();
            RecordVideoActivity.getEventBus().post(LandmarkEvent.STOP);
        }
    }

    /**
     * Returns only once mReady is false; interrupts are swallowed and the wait resumes. Called
     * before run sets the flag, it returns at once.
     */
    public void waitUntilCleaned()
    {
        synchronized(startLock)
        {
            while(mReady)
            {
                try
                {
                    startLock.wait();
                } catch (InterruptedException e)
                {
                    // nop
                }
            }
        }
    }

    /**
     * Returns only once run has created the Handler; interrupts are swallowed and the wait
     * resumes.
     */
    public void waitUntilReady()
    {
        synchronized(startLock)
        {
            while(mHandler == null)
            {
                try
                {
                    startLock.wait();
                } catch (InterruptedException e)
                {
                    // nop
                }
            }
        }
    }

    /**
     * These static forwarders let the nested Handler and the uncaught-exception handler reach the
     * private instance methods.
     */
    private static void requestLockCamera(final FrontFacingCameraThread thread)
    {
        thread.lockCamera();
    }

    private static void requestReleaseCamera(final FrontFacingCameraThread thread)
    {
        thread.releaseCamera();
    }

    private static void requestStartCameraPreview(final FrontFacingCameraThread thread, final SurfaceTexture surfaceTexture)
    {
        thread.startCameraPreview(surfaceTexture);
    }

    private static void requestUnlockCamera(final FrontFacingCameraThread thread)
    {
        thread.unlockCamera();
    }
}
