/*
 * Dispatches clicks on the privacy-policy screen to one of three static handlers on
 * PrivacyPolicyFragment, chosen by the action code.
 */
package listeners;

import android.view.View;

import com.telnovan.android.ui.features.privacypolicy.PrivacyPolicyFragment;

/**
 * Routes privacy-policy screen clicks by the action code given at construction.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyPolicyFragment fragment;

    /**
     * The fragment is passed on to every handler along with the clicked view.
     */
    public PrivacyPolicyClickListener(PrivacyPolicyFragment privacyPolicyFragment, int action) {
        this.action = action;
        this.fragment = privacyPolicyFragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 calls onPrivacyPolicyClicked, 1 calls onCloseClicked, and any other value, e.g. 2
        // or -1, falls to onContactUsClicked.
        switch (this.action) {
            case 0:
                PrivacyPolicyFragment.onPrivacyPolicyClicked(this.fragment, view);
                return;
            case 1:
                PrivacyPolicyFragment.onCloseClicked(this.fragment, view);
                return;
            default:
                PrivacyPolicyFragment.onContactUsClicked(this.fragment, view);
                return;
        }
    }
}
