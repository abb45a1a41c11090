/*
 * Acts both as a NumberPicker value listener and as a Parse SaveCallback for SignUpFragment.
 * Picker changes are passed on with their old and new values to one of three handlers chosen by
 * the action code. A save outcome goes to onSyncUserResult regardless of the code.
 */
package com.telnovan.android.ui.features.signup;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

public final class SignUpPickerListener implements OnValueChangeListener, SaveCallback {
    public final int action;
    public final SignUpFragment fragment;

    public SignUpPickerListener(SignUpFragment signUpFragment, int action) {
        this.action = action;
        this.fragment = signUpFragment;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        // Code 0 calls onCmValueChanged, 1 calls onInchValueChanged, and any other value calls
        // onFeetValueChanged.
        switch (this.action) {
            case 0:
                this.fragment.onCmValueChanged(oldValue, newValue);
                return;
            case 1:
                this.fragment.onInchValueChanged(oldValue, newValue);
                return;
            default:
                this.fragment.onFeetValueChanged(oldValue, newValue);
                return;
        }
    }

    @Override
    public void done(ParseException parseException) {
        // Parse passes null when the save succeeds, so onSyncUserResult must treat null as success
        // and non-null as the failure.
        this.fragment.onSyncUserResult(parseException);
    }
}
