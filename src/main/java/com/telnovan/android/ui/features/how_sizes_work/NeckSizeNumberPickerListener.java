/*
 * Relays neck number picker changes, old and new value, to the neck fragment; selector 0 marks the
 * fit picker and any other value the size picker.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

public final class NeckSizeNumberPickerListener implements OnValueChangeListener {
    public final HowNeckSizesWorksFragment fragment;
    public final int selector;

    public  NeckSizeNumberPickerListener(HowNeckSizesWorksFragment howNeckSizesWorksFragment, int id) {
        this.selector = id;
        this.fragment = howNeckSizesWorksFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (selector) {
            case 0:
                // The picker itself is not passed on; only the two values reach the fragment.
                fragment.onFitPickerChanged(oldVal, newVal);
                return;
            default:
                fragment.onSizePickerChanged(oldVal, newVal);
                return;
        }
    }
}
