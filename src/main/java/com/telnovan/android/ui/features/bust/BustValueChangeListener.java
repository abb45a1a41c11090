/*
 * Number picker listener that passes the old and new values to the bust fragment's fit or size
 * picker handler, chosen by index.
 */
package com.telnovan.android.ui.features.bust;

import com.shawnlin.numberpicker.NumberPicker;

public final class BustValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final int index;
    public final BustFragment fragment;

    public BustValueChangeListener(BustFragment bustFragment, int index) {
        this.index = index;
        this.fragment = bustFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (this.index) {
            case 0:
                this.fragment.onFitPickerChanged(oldVal, newVal);
                return;
            // Any index other than 0 goes to the size picker handler. The picker instance itself
            // is not passed on.
            default:
                this.fragment.onSizePickerChanged(oldVal, newVal);
                return;
        }
    }
}
