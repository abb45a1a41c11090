/*
 * Click listener for the account settings screen. Its index chooses between going back, logging
 * out, opening phone verification and starting account deletion.
 */
package com.telnovan.android.ui.features.account;

import android.view.View;

public final class AccountSettingsClickListener implements View.OnClickListener {
    public final int index;
    public final AccountSettingsFragment fragment;

    public AccountSettingsClickListener(AccountSettingsFragment accountSettingsFragment, int index) {
        this.index = index;
        this.fragment = accountSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Pops the host activity's support back stack. The fragment must still be
                // attached, or requireActivity throws IllegalStateException.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                this.fragment.logout();
                return;
            case 2:
                this.fragment.openPhoneVerification();
                return;
            default:
                this.fragment.onDeleteClicked();
                return;
        }
    }
}
