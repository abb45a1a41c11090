/*
 * Base fragment that, on resume, sets the host's title from getTitleResource in a bold typeface
 * span, shows or hides the action-bar up arrow through the host activity, and registers on the
 * global EventBus until pause. Most helpers forward to the host TelnoVanEnrichedActivity, so they
 * share its single progress dialog and its alert handling.
 */
package com.telnovan.android.measurement.activity;

import org.greenrobot.eventbus.Subscribe;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;

import com.telnovan.android.measurement.util.TypefaceSpan;
import com.telnovan.android.ui.App;
import com.telnovan.android.util.MyDataStore;
import com.parse.ParseException;

/**
 * Base fragment; its host must be an TelnoVanEnrichedActivity, because getMTActivity casts to it.
 */
public abstract class TelnoVanFragment extends Fragment {
    private static final String TAG = "TelnoVanFragment";
    private MyDataStore mDataStore;

    public boolean isActionBarHomeButtonEnabled() {
        return true;
    }

    private void updateTitle() {
        // A resource id of 0 means no title, so the activity title is cleared instead of looked
        // up.
        if (getTitleResource() != 0) {
            getActivity().setTitle(boldTitle(getTitleResource()));
        } else {
            getActivity().setTitle("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken from the application's statics, not from the host activity's own data store.
        mDataStore = App.Statics.getDataStore();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();

        if (isActionBarHomeButtonEnabled()) {
            getMTActivity().setUpActionToBack();
        } else {
            getMTActivity().unsetUpActionToBack();
        }

        // Paired with the unregister call in onPause, so each resume registers once.
        App.getGlobalEventBus().register(this);
    }

    @Override
    public void onPause() {
        App.getGlobalEventBus().unregister(this);
        super.onPause();
    }

    @Subscribe
    public final void onEvent(Void v) {
    }

    private CharSequence boldTitle(int titleResource) {
        String title = getResources().getString(titleResource);
        SpannableString s = new SpannableString(title);
        // The span covers the whole string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps it
        // from growing over text inserted at either end.
        s.setSpan(new TypefaceSpan(getActivity(), "Raleway-Bold.ttf"), 0, s.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public abstract int getTitleResource();

    /**
     * loadFragmentOnBackstack uses this as the back-stack entry name; it is the canonical class
     * name, which is null for anonymous or local subclasses.
     */
    public String getNameForFragmentManager() {
        return getClass().getCanonicalName();
    }

    public final TelnoVanEnrichedActivity getMTActivity() {
        return (TelnoVanEnrichedActivity) getActivity();
    }

    public final void dismissProgressDialog() {
        getMTActivity().dismissProgressDialog();
    }

    public final void displayParseException(ParseException e) {
        getMTActivity().displayException(e);
    }

    public final void showProgressDialog(String message) {
        getMTActivity().showProgressDialog(message);
    }

    public final LayoutInflater getMTLayoutInflater() {
        return getActivity().getLayoutInflater();
    }

    public final void toastMessage(String message) {
        getMTActivity().toastMessage(message);
    }

    public final void showErrorAlert(String errorMessage) {
        getMTActivity().showErrorAlert(errorMessage);
    }

    public final void toastLongMessage(final String message) {
        getMTActivity().toastMessage(message);
    }

    public final MyDataStore getDataStore() {
        return mDataStore;
    }
}
