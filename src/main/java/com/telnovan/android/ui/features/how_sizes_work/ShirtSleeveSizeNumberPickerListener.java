package com.telnovan.android.ui.features.how_sizes_work;

import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * Shirt sleeve picker listener. Selector 0 forwards fit changes and every other value forwards
 * size changes.
 */
public final class ShirtSleeveSizeNumberPickerListener implements OnValueChangeListener {
    public final HowShirtSleeveSizeWorksFragment fragment2;
    public final int selector;

    /**
     * The parameter named fragment is stored in fragment2, which both handlers read.
     */
    public ShirtSleeveSizeNumberPickerListener(HowShirtSleeveSizeWorksFragment fragment, int id) {
        this.selector = id;
        this.fragment2 = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        switch (selector) {
            case 0:
                fragment2.onFitPickerChanged(i, i2);
                return;
            default:
                fragment2.onSizePickerChanged(i, i2);
                return;
        }
    }
}
