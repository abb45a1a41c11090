/*
 * Extends the base activity with shared helpers that subclasses and TelnoVanFragment call: one
 * tracked progress dialog, error alerts, loading fragments onto the back stack, control of the
 * action-bar up button, logout and opening the app store. Between onResume and onPause the
 * activity is registered on the global EventBus and marked visible. The two @Subscribe handlers
 * act only while it is visible and showUpdateDialog returns true. Resuming without a network
 * connection finishes the activity. displayException sends errors to the alert helpers, and an
 * invalid-session error logs the user out once its alert is dismissed.
 */
package com.telnovan.android.measurement.activity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.NavUtils;

import com.telnovan.android.R;
import com.telnovan.android.data.model.parse.User;
import com.telnovan.android.measurement.events.ShirtConfigFailedToUpdate;
import com.telnovan.android.measurement.events.SupportedVersionInfoRetrieved;
import com.telnovan.android.measurement.util.SessionStore;
import com.telnovan.android.ui.App;
import com.telnovan.android.util.MyDataStore;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.Map;

@SuppressLint("Registered")
public class TelnoVanEnrichedActivity extends TelnoVanActivity {
    /**
     * Created in onCreate, so getDataStore returns null before then.
     */
    private MyDataStore mDataStore;
    private ProgressDialog mProgressDialog;
    private InputMethodManager mInputMethodManager;
    /**
     * Both upgrade dialogs in the version handler share this listener, so either Upgrade button
     * opens the store listing.
     */
    private final DialogInterface.OnClickListener openAppStoreListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            openAppStore();
        }
    };
    //region Android stuff
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataStore = MyDataStore.create(getApplication());
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A subclass returns true from isHidingActionBar to have the action bar hidden once, at
        // creation.
        if (isHidingActionBar()) {
            hideActionBar();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean base = super.onCreateOptionsMenu(menu);

        return base;
    }

    @Override
    public void onDestroy() {
        mInputMethodManager = null;
        super.onDestroy();
    }

    public boolean isHidingActionBar() {
        return false;
    }

    /**
     * True only between onResume and onPause; the event handlers check it so that no alert is
     * built for a paused screen.
     */
    private boolean mIsVisible = false;

    @Override
    public void onPause() {
        // Unregistering before clearing visibility means no handler runs during pause; this pairs
        // with the register call in onResume.
        App.getGlobalEventBus().unregister(this);

        mIsVisible = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, because registering the same object twice
        // makes EventBus throw.
        App.getGlobalEventBus().register(this);

        mIsVisible = true;

        // When no network is active, connected or connecting, the activity closes itself on each
        // resume.
        if (!isOnline()) {
            finish();
        }
    }

    @Override
    public boolean onNavigateUp() {
        // If fragments are on the back stack, pressing up pops one just as back does; otherwise it
        // navigates to the parent declared in the manifest.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            onBackPressed();
        } else {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (upIntent == null) {
                // Fails loudly when no parent activity is declared, rather than ignoring the up
                // press.
                throw new IllegalArgumentException("Activity " +
                                    getClass().getSimpleName() +
                                    " does not have a parent activity name specified." +
                                    " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> " +
                                    " element in your manifest?)");
            } else {
                navigateUpTo(upIntent);
            }
        }
        // Reports the up event as handled in every branch that does not throw.
        return true;
    }
    //endregion

    //region Convenience methods
    public final MyDataStore getDataStore() {
        return mDataStore;
    }

    public final void dismissProgressDialog() {
        // The reference is kept if the dialog is not showing; a showing dialog is dismissed even
        // when the activity is finishing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();

            mProgressDialog = null;
        }
    }

    /**
     * Only ParseException gets special treatment; every other exception shows its localized
     * message in a plain alert.
     */
    public final void displayException(Exception e) {
        if (e instanceof ParseException) {
            ParseException ex = (ParseException) e;
            // An invalid session token shows an explanation, and the user is logged out when that
            // alert is dismissed, however the dismissal happens.
            if (ex.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                showErrorAlertDoNotLog("Sorry, we've had to log you out because of an " +
                                    "internal server error. Please log in again. " +
                                    "If you are still having issues, please contact " +
                                    "TelnoVan customer support.", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onLogoutConfirmed(dialog);
                    }
                });
            }
            else {
                showErrorAlertDoNotLog(ex.getLocalizedMessage());
            }
        }
        else {
            showErrorAlertDoNotLog(e.getLocalizedMessage());
        }
    }

    public final void hideActionBar() {
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline here.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Subclasses return false to suppress both event-driven alerts below.
     */
    public boolean showUpdateDialog() {
        return true;
    }

    public final void loadFragmentOnBackstack(TelnoVanFragment fragment) {
        // Passes default animation ids to the four-argument overload, which replaces the current
        // fragment.
        loadFragmentOnBackstack(fragment, 2130837544, 2130837547);
    }

    public final void loadFragmentOnBackstack(TelnoVanFragment fragment,
                                              int enterAnim,
                                              int exitAnim) {
        loadFragmentOnBackstack(true, fragment, enterAnim, exitAnim);
    }

    public final void loadFragmentOnBackstack(boolean replaceFragment,
                                              TelnoVanFragment fragment,
                                              int enterAnim,
                                              int exitAnim) {
        // setCustomAnimations takes enter, exit, popEnter and popExit in that order, so the
        // caller's enterAnim plays on entry and exitAnim plays when the entry is popped; the exit
        // and pop-enter animations stay fixed.
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                            .setCustomAnimations(enterAnim,
                                                2130837509,
                                                2130837508,
                                                exitAnim);

        // Replace removes the fragments already in the container; add stacks the new fragment on
        // top of them.
        if (replaceFragment) {
            transaction.replace(R.id.fragment_container, fragment);
        }
        else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // The fragment's getNameForFragmentManager names the back-stack entry, and a null name is
        // accepted.
        transaction.addToBackStack(fragment.getNameForFragmentManager())
                            .commit();
        // Runs the committed transaction now instead of on a later main-thread pass, so the
        // fragment is attached by the time this method returns.
        getFragmentManager().executePendingTransactions();
    }

    public final void setUpActionToBack() {
        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Unlike setUpActionToBack, this also disables the home button so it stops responding to taps.
     */
    public final void unsetUpActionToBack() {
        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(false);
            bar.setHomeButtonEnabled(false);
        }
    }

    /**
     * Logs out of Parse, then clears the stored movie upload, then resets the current user's
     * gender to Undecided, all in this order on the calling thread.
     */
    public final void logoutSync() {
        ParseUser.logOut();
        SessionStore.get().unsetMovieUploadObject();
        User.current().setGender(User.Gender.Undecided);
    }

    /**
     * Expects a map whose data entry is itself a map holding a String message. Each failed check
     * gives its own numbered text: no data key gives (1), data that is not a map gives (2), no
     * message key gives (3), a message that is not a String gives (4). For example, a data map
     * holding message 42 returns the (4) text, while the message "Card declined" is returned
     * unchanged.
     */
    public final String extractMTErrorMessage(Map<String, Object> response) {
        String errorMessage;
        if (!response.containsKey("data")) {
            errorMessage = "Unknown error (1). Please contact the TelnoVan team.";
        } else if (!(response.get("data") instanceof Map)) {
            errorMessage = "Unknown error (2). Please contact the TelnoVan team.";
        } else {
            // The instanceof check above makes this cast to Map succeed, but the key and value
            // types are not checked.
            Map<String, Object> data = (Map<String, Object>) (response.get("data"));
            if (!data.containsKey("message")) {
                errorMessage = "Unknown error (3). Please contact the TelnoVan team.";
            } else {
                if (!(data.get("message") instanceof String)) {
                    errorMessage = "Unknown error (4). Please contact the TelnoVan team.";
                } else {
                    errorMessage = (String) (data.get("message"));
                }
            }
        }

        return errorMessage;
    }

    public final void toastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showProgressDialog(String message) {
        // Dismisses any earlier showing dialog before replacing the reference.
        dismissProgressDialog();
        // Each call makes a new dialog; this field is the one handle that dismissProgressDialog
        // uses.
        mProgressDialog = new ProgressDialog(this);
        // Touches outside the dialog do not close it, though the back key still can.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * showErrorAlert and both showErrorAlertDoNotLog overloads build the same dialog through
     * showErrorAlertInternal.
     */
    public final void showErrorAlert(String errorMessage) {
        showErrorAlertInternal(errorMessage);
    }
    public final void showErrorAlertDoNotLog(String errorMessage) {
        showErrorAlertInternal(errorMessage);
    }
    public final void showErrorAlertDoNotLog(String errorMessage,
                                             DialogInterface.OnDismissListener listener) {
        showErrorAlertInternal(errorMessage, listener);
    }
    private void showErrorAlertInternal(String errorMessage) {
        showErrorAlertInternal(errorMessage, null);
    }
    private void showErrorAlertInternal(String errorMessage,
                                        DialogInterface.OnDismissListener listener) {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            // The dismiss listener is set on the dialog that show returns; a null listener means
            // nothing extra happens on dismiss.
            new AlertDialog.Builder(this)
                                .setTitle("Error")
                                .setMessage(errorMessage)
                                .setNeutralButton(2131952118, null)
                                .show()
                                .setOnDismissListener(listener);
        }
    }

    /**
     * Works like showErrorAlertInternal, except that the neutral button also runs onClickListener
     * before the dialog dismisses.
     */
    public void showErrorAlertWithListener(String errorMessage,
                                           DialogInterface.OnDismissListener listener,
                                           DialogInterface.OnClickListener onClickListener) {
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                                .setTitle("Error")
                                .setMessage(errorMessage)
                                .setNeutralButton(2131952118, onClickListener)
                                .show()
                                .setOnDismissListener(listener);
        }

    }

    /**
     * Static entry point used by DialogClickListener type 0.
     */
    public static void handleOpenAppStoreClick(TelnoVanEnrichedActivity activity, DialogInterface dialog, int which) {
        // Delegates to the given activity; the dialog and which arguments are ignored.
        activity.openAppStore();
    }

    /**
     * Tries the store app first through a market URI; if no activity handles that, the same
     * package id is opened as a web store page.
     */
    public final void openAppStore() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                    + appPackageName)));
        }
    }

    /**
     * Reached from the dismiss listener of the invalid-session alert.
     */
    private void onLogoutConfirmed(DialogInterface dialog) {
        logoutSync();
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ShirtConfigFailedToUpdate event) {
        // The alert appears only when the subclass allows update dialogs and the activity is
        // between onResume and onPause; otherwise the event is dropped.
        if (showUpdateDialog()) {
            if (mIsVisible) {
                String errorMessage;
                //noinspection SwitchStatementWithTooFewBranches
                switch (event) {
                    // UNRECOVERABLE_ERROR maps to code 200; any other value of the event maps to
                    // code 201.
                    case UNRECOVERABLE_ERROR:
                        errorMessage = "Could not update fabric options (code 200). Please contact the TelnoVan team.";
                        break;
                    default:
                        errorMessage = "Internal error (code 201). Please contact the TelnoVan team.";
                        break;
                }
                showErrorAlert(errorMessage);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SupportedVersionInfoRetrieved event) {
        if (showUpdateDialog()) {
            if (mIsVisible) {
                PackageInfo pinfo;
                try {
                    // Looking up this app's own package is expected to succeed, so a failed lookup
                    // is rethrown as an unchecked exception.
                    pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }
                int versionCode = pinfo.versionCode;
                int lastAcceptableVersion = event.getVersionInfo().lastAcceptableVersion;
                int lastRecommendedVersion = event.getVersionInfo().lastRecommendedVersion;
                // The mandatory check comes first, so a build below both thresholds sees only the
                // mandatory dialog. Example: installed versionCode 10 with lastAcceptable 12 is
                // mandatory; lastAcceptable 8 with lastRecommended 11 is recommended; 8 and 10
                // shows nothing.
                if (lastAcceptableVersion > versionCode) {
                    // There is no negative button, so Upgrade is the only choice offered, though
                    // the back key can still cancel the dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("Mandatory upgrade")
                            .setMessage("Sorry, this version is no longer supported. Please upgrade to continue enjoying TelnoVan.")
                            .setNeutralButton("Upgrade", openAppStoreListener)
                            .show();
                } else if (lastRecommendedVersion > versionCode) {
                    new AlertDialog.Builder(this)
                            .setTitle("Recommended upgrade")
                            .setMessage("TelnoVan just got better. Please upgrade for a superior experience.")
                            .setPositiveButton("Upgrade", openAppStoreListener)
                            .setNeutralButton("Not now", null)
                            .show();
                }
                // The sticky event is removed only after it was handled while visible, so a hidden
                // activity leaves it for the next subscriber.
                App.getGlobalEventBus().removeStickyEvent(event);
            }
        }
    }

}
