/*
 * Relays suit number picker changes to the suit fragment, passing the picker itself along with its
 * old and new value.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

public final class SuitSizeNumberPickerListener implements OnValueChangeListener {
    public final HowSuitSizesWorkFragment fragment;
    public final int selector;

    public SuitSizeNumberPickerListener(HowSuitSizesWorkFragment fragment2, int id) {
        this.selector = id;
        this.fragment = fragment2;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (selector) {
            case 0:
                fragment.onFitPickerChanged(numberPicker, oldVal, newVal);
                return;
            // Selector 0 is the fit picker; any other value, for example 1, goes to the size
            // handler.
            default:
                fragment.onSizePickerChanged(numberPicker, oldVal, newVal);
                return;
        }
    }
}
