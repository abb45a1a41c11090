/*
 * Forwards number picker changes to the waist fragment, so one class can serve two pickers. Kind 0
 * passes the old and new values to onFitPickerChanged, and any other kind passes them to
 * onSizePickerChanged.
 */
package com.telnovan.android.ui.features.waist;

import com.shawnlin.numberpicker.NumberPicker;

public final class WaistPickerListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final WaistFragment fragment;

    public WaistPickerListener(WaistFragment waistFragment, int kind) {
        this.kind = kind;
        this.fragment = waistFragment;
    }

    @Override // NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (this.kind) {
            case 0:
                this.fragment.onFitPickerChanged(oldValue, newValue);
                return;
            default:
                this.fragment.onSizePickerChanged(oldValue, newValue);
                return;
        }
    }
}
