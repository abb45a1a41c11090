/*
 * Runs the video-recording step of a measurement: it owns a static event bus shared with the actor
 * fragments, keeps the system UI hidden, and watches the device tilt. Each resume registers the
 * activity on the bus, attaches the angle sensor and adds an AudioControl fragment, and
 * onPostResume then posts LandmarkEvent.START; onPause undoes the registration and sensor hookup
 * and finishes the screen. Landmark events move it on, and four sticky debug events are gathered
 * into one MovieUploadExtraInfo stored in the SessionStore once all four have arrived.
 */
package com.telnovan.android.measurement.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.Subscribe;
import eventbus.BusEvent;
import org.greenrobot.eventbus.ThreadMode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnovan.android.data.model.debug.CameraData;
import com.telnovan.android.data.model.debug.MovieUploadExtraInfo;
import com.telnovan.android.measurement.actors.AudioControl;
import com.telnovan.android.measurement.camera.CameraUtil;
import com.telnovan.android.measurement.events.CameraStillnessMeasurement;
import com.telnovan.android.measurement.events.DebugObtained;
import com.telnovan.android.measurement.events.ExceptionalEvent;
import com.telnovan.android.measurement.events.LandmarkEvent;
import com.telnovan.android.measurement.events.ToastRequest;
import com.telnovan.android.measurement.util.SessionStore;
import com.telnovan.android.measurement.util.SystemUiHider;
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementChildActivity;
import com.telnovan.android.ui.activity.measurement.RecordVideoChildActivity;
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity;
import com.telnovan.android.ui.common.DeviceAngleLogger;
import com.telnovan.android.util.DeviceAngleProvider;
import com.telnovan.android.util.MTAnalytics;
import com.telnovan.android.util.Serializer;
import com.telnovan.android.util.uiutil.IPoint2I;
import com.telnovan.android.util.uiutil.IRectF;

import kotlin.Pair;

import timber.log.Timber;


public class RecordVideoActivity extends MeasurementBaseActivity implements DeviceAngleProvider.Listener {
    private static final String TAG = "Screen6RecordVideo";

    /**
     * Delay in milliseconds before the system UI is hidden again after it became visible.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3_000;
    private static final String AUDIO_FRAGMENT_TAG = "audio";


    private static final int HIDER_FLAGS = SystemUiHider.FLAG_HIDE_NAVIGATION;

    /**
     * One bus for the whole process, reached by Actor subclasses through getEventBus; with both
     * no-subscriber options off, an event nobody listens to is dropped silently instead of being
     * logged or re-posted as a NoSubscriberEvent.
     */
    private static final EventBus EVENT_BUS;

    static {
        EventBusBuilder eventBusBuilder = EventBus.builder();
        eventBusBuilder.logNoSubscriberMessages(false);
        eventBusBuilder.sendNoSubscriberEvent(false);
        EVENT_BUS = eventBusBuilder.build();
    }

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }

    /**
     * The instance of the {@link SystemUiHider} for this activity.
     */
    private SystemUiHider mSystemUiHider;

    private final DeviceAngleLogger deviceAngleLogger = new DeviceAngleLogger(TAG);

    private DeviceAngleProvider mDeviceAngleProvider;
    private SensorManager mSensorManager;

    private Handler mHandler;

    private CameraData mCameraData; // Only for capturing debug info once
    private Float mCurrentCameraAngle; // Only for capturing debug info once
    private IPoint2I mScreenDimensions; // Only for capturing debug info once
    private IRectF mVirtualPreviewRect; // Only for capturing debug info once
    /**
     * Built at most once per activity instance: onResume clears the four inputs above but not this
     * field, so once it is set, later debug events are only consumed and not combined again.
     */
    private MovieUploadExtraInfo mExtraInfo;

    private float mMinDesiredAngle;
    private float mMaxDesiredAngle;

    /**
     * False for the first 500 ms after each resume and again after the background photo event;
     * while false, angle updates are neither logged nor checked against the window.
     */
    private boolean mTrackAngleChanges;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);

        int orientation = getWindowManager().getDefaultDisplay().getRotation();

        mDeviceAngleProvider = new DeviceAngleProvider(this, orientation);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // The range from CameraUtil is widened by half a degree on both sides, so a range of 80 to
        // 90 becomes 79.5 to 90.5 and a reading of 90.3 still passes.
        final Pair<Float, Float> angleRange = CameraUtil.getAngleRange(this);
        mMinDesiredAngle = angleRange.getFirst() - 0.5f;
        mMaxDesiredAngle = angleRange.getSecond() + 0.5f;

        TextView debugOverlay = findViewById(2131363443);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Note that if onPostResume() is called, then onResume() must have correctly executed
        getEventBus().post(LandmarkEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099683));
        mHandler = new Handler();
        MTAnalytics.trackScreen("Measurement Video", null, null);

        mTrackAngleChanges = false;
        // Angle tracking only starts after a short delay
        mHandler.postDelayed(turnOnAngleTrackingRunnable, 500);

        // Initialize debug properties
        mCameraData = null;
        mCurrentCameraAngle = null;
        mScreenDimensions = null;
        mVirtualPreviewRect = null;

        final View contentView = (FrameLayout) findViewById(2131363077);

        // Set up an instance of SystemUiHider to control the system UI for
        // this activity.
        mSystemUiHider = SystemUiHider.getInstance(this, contentView, HIDER_FLAGS);
        mSystemUiHider.setup();
        // Each time the system bars reappear, for example after a tap on the content view, a hide
        // is scheduled three seconds later.
        mSystemUiHider.setOnVisibilityChangeListener(visible -> {
            if (visible) {
                // Schedule a hide().
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
        });

        contentView.setOnClickListener(v -> {
            toggleSystemUi(v);
        });

        // Hide the system UI right away.
        delayedHide(0);

        mDeviceAngleProvider.attach(mSensorManager);

        // Registration also delivers any sticky DebugObtained events already on the bus to the
        // handlers below, since they subscribe with sticky = true.
        getEventBus().register(this);

        // The audio fragment is added without a view, under a tag; its own onResume registers it
        // on the same bus so it can react to START.
        getFragmentManager().beginTransaction()
                .add(new AudioControl(), AUDIO_FRAGMENT_TAG)
                .commit();
    }

    public void toggleSystemUi(View view) {
        mSystemUiHider.toggle();
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        // Removing first keeps at most one hide pending, so a later call replaces the earlier
        // delay instead of adding a second hide.
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }

    private final Handler hideHandler = new Handler();
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            mSystemUiHider.hide();
        }
    };

    public void skipPressed(View view) {
        getEventBus().post(ExceptionalEvent.SKIP_BUTTON_PRESSED);
    }

    private static void saveMovieUploadInfoToCrashlytics(MovieUploadExtraInfo movieUploadExtraInfo) {
    }

    @Subscribe
    public final void onEvent(BusEvent busEvent) {
    }

    /**
     * The four sticky debug handlers share one pattern: keep the first value seen since the last
     * resume, then hand the event to tryCreateMovieUploadExtra, which removes it from the bus so
     * it is not redelivered on the next registration.
     */
    @Subscribe(sticky = true)
    public final void onEvent(DebugObtained.CameraDebug cameraDebug) {
        if (mCameraData == null) {
            mCameraData = cameraDebug.getValue();
        }
        tryCreateMovieUploadExtra(cameraDebug);
    } // End onEvent

    @Subscribe(sticky = true)
    public final void onEvent(DebugObtained.CameraAngle cameraAngle) {
        if (mCurrentCameraAngle == null) {
            mCurrentCameraAngle = cameraAngle.getValue();
        }
        tryCreateMovieUploadExtra(cameraAngle);
    } // End onEvent

    @Subscribe(sticky = true)
    public final void onEvent(DebugObtained.ScreenDimensions screenDimensions) {
        if (mScreenDimensions == null) {
            mScreenDimensions = screenDimensions.getValue();
        }
        tryCreateMovieUploadExtra(screenDimensions);
    } // End onEvent

    @Subscribe(sticky = true)
    public final void onEvent(DebugObtained.VirtualPreviewRectangle virtualPreviewRectangle) {
        if (mVirtualPreviewRect == null) {
            mVirtualPreviewRect = virtualPreviewRectangle.getValue();
        }
        tryCreateMovieUploadExtra(virtualPreviewRectangle);
    }

    @Subscribe
    public final void onEvent(LandmarkEvent handsetEvent) {
        // STOP, the background-photo event and the second-video event are acted on; START, which
        // this activity posts itself, and all other values fall through to the default branch.
        switch (handsetEvent) {
            case STOP:
                finish();
                return;
            case USER_CLEARED_FROM_SCREEN_AND_BACKGROUND_PHOTO_TAKEN:
                mTrackAngleChanges = false;
                return;
            case SECOND_VIDEO_OVER_GO_TO_NEXT_SCREEN:
                nextScreen();
                return;
            default:
                // Ignore all other cases
        }
    }

    @Subscribe
    @SuppressLint("DefaultLocale")
    public final void onEvent(CameraStillnessMeasurement cameraStillnessMeasurement) {
    }

    @Override
    public void onPause() {
        super.onPause();
        deviceAngleLogger.flush();
        // Pairs with the register in onResume; EventBus refuses a second registration of the same
        // subscriber, so the next resume relies on this call.
        getEventBus().unregister(this);
        mDeviceAngleProvider.detach(mSensorManager);
        // Callbacks are removed before the field is cleared, since the removal needs the handler;
        // otherwise the pending turn-on could switch tracking on after the pause.
        mHandler.removeCallbacks(turnOnAngleTrackingRunnable);
        mHandler = null;
        finish();
    }

    private void tryCreateMovieUploadExtra(Object event) {
        // The sticky event passed in is removed first, whether or not the info can be built yet,
        // because its value is already held in a field.
        getEventBus().removeStickyEvent(event);
        // Example: if camera data, angle and screen size have arrived but the preview rectangle
        // has not, nothing is built; the rectangle's event then completes the set and the info is
        // created once.
        if (mExtraInfo == null && mCameraData != null && mCurrentCameraAngle != null && mScreenDimensions != null && mVirtualPreviewRect != null) {
            mExtraInfo = new MovieUploadExtraInfo(mCameraData, mCurrentCameraAngle, mScreenDimensions, mVirtualPreviewRect);
            saveMovieUploadInfoToCrashlytics(mExtraInfo);
            Timber.tag(TAG);
            Serializer.prettify(mExtraInfo);
            Timber.d("");

            SessionStore sessionStore = SessionStore.get();
            sessionStore.setMovieUploadExtraInfo(mExtraInfo);
        }
    } // End tryCreateMovieUploadExtra

    /**
     * Static bridge used by DialogClickListener type 1, so the listener can reach the private
     * returnToShopList.
     */
    public static void forwardRestartDialogClick(RecordVideoActivity activity, DialogInterface dialog, int which) {
        activity.returnToShopList(dialog, which);
    }

    @Override
    public void nextScreen() {
        MTAnalytics.trackIterateAndSegment("Finishes taking video", null, null);
        finish();
        Intent intent = new Intent(this, AfterMeasurementChildActivity.class);
        startActivity(intent);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecordVideoChildActivity.class);
        context.startActivity(intent);
    }

    private final Runnable turnOnAngleTrackingRunnable = () -> mTrackAngleChanges = true;

    @Override
    public void onAngleUpdated(double angleDegrees) {
        // Every reading is posted as sticky, so the latest angle also reaches a subscriber that
        // registers later; only the first one after a resume is kept in mCurrentCameraAngle.
        getEventBus().postSticky(DebugObtained.cameraAngle((float) angleDegrees));

        if (mTrackAngleChanges) {
            deviceAngleLogger.logAngle(angleDegrees);

            // The bounds are inclusive: with a window of 79.5 to 90.5, a reading of 79.5 passes
            // and 79.4 triggers onBackPressed.
            if (!(mMinDesiredAngle <= angleDegrees && angleDegrees <= mMaxDesiredAngle)) {
                onBackPressed();
            }
        }
    }

    private void returnToShopList(DialogInterface dialog, int which) {
        finish();
        Intent intent = new Intent(this, ShopListChildActivity.class);
        intent.setAction("AFTER_MEASUREMENT_BACK_ERROR");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastRequest toastRequest) {
        // Delivered on the main thread because showing the alert touches the UI, whatever thread
        // posted the request; the type 1 click listener routes the alert's button to
        // returnToShopList.
        showErrorAlertWithListener(toastRequest.getMessage(), null, new DialogClickListener(this, 1));
    }
}
