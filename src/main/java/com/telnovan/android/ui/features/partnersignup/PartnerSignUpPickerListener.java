package com.telnovan.android.ui.features.partnersignup;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * One class serves as both the height picker change listener and the Parse save callback. The
 * action code only matters for picker changes.
 */
public final class PartnerSignUpPickerListener implements OnValueChangeListener, SaveCallback {
    public final int action;
    public final PartnerSignUpFragment fragment;

    public PartnerSignUpPickerListener(PartnerSignUpFragment partnerSignUpFragment, int action) {
        this.action = action;
        this.fragment = partnerSignUpFragment;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (this.action) {
            case 0:
                PartnerSignUpFragment$openCmHeightDialog$1.onCmPickerChanged(this.fragment, numberPicker, oldValue, newValue);
                return;
            case 1:
                PartnerSignUpFragment$openHeightInchesDialog$1.onInchPickerChanged(this.fragment, numberPicker, oldValue, newValue);
                return;
            // Any code other than 0 or 1 is treated as the feet picker.
            default:
                PartnerSignUpFragment$openHeightInchesDialog$1.onFeetPickerChanged(this.fragment, numberPicker, oldValue, newValue);
                return;
        }
    }

    @Override
    public void done(ParseException parseException) {
        PartnerSignUpFragment.onSyncUserError(this.fragment, parseException);
    }
}
