/*
 * Relays shirt sleeve number picker changes to the fragment, passing the old and new value;
 * selector 0 goes to the fit handler and every other value to the size handler.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

public final class ShirtSleeveSizeNumberPickerListener implements OnValueChangeListener {
    public final HowShirtSleeveSizeWorksFragment fragment;
    public final int selector;

    public ShirtSleeveSizeNumberPickerListener(HowShirtSleeveSizeWorksFragment fragment, int id) {
        this.selector = id;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (selector) {
            case 0:
                // The NumberPicker argument is dropped; the fragment sees only the two values.
                fragment.onFitPickerChanged(oldVal, newVal);
                return;
            default:
                fragment.onSizePickerChanged(oldVal, newVal);
                return;
        }
    }
}
