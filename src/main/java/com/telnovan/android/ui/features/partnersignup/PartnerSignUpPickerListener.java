/*
 * Serves two roles for the partner signup fragment. As a NumberPicker value listener, it forwards
 * each old and new value to one of three picker handlers chosen by the action code. As a Parse
 * SaveCallback, it hands the save outcome to onSyncUserError, and there the action code plays no
 * part.
 */
package com.telnovan.android.ui.features.partnersignup;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

public final class PartnerSignUpPickerListener implements OnValueChangeListener, SaveCallback {
    public final int action;
    public final PartnerSignUpFragment fragment;

    public PartnerSignUpPickerListener(PartnerSignUpFragment partnerSignUpFragment, int action) {
        this.action = action;
        this.fragment = partnerSignUpFragment;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        // Code 0 calls onCmPickerChanged, 1 calls onInchPickerChanged, and any other value calls
        // onFeetPickerChanged.
        switch (this.action) {
            case 0:
                this.fragment.onCmPickerChanged(oldValue, newValue);
                return;
            case 1:
                this.fragment.onInchPickerChanged(oldValue, newValue);
                return;
            default:
                this.fragment.onFeetPickerChanged(oldValue, newValue);
                return;
        }
    }

    @Override
    public void done(ParseException parseException) {
        // Parse calls done with null when the save succeeds, so this handler also receives
        // successful outcomes, not only failures.
        this.fragment.onSyncUserError(parseException);
    }
}
