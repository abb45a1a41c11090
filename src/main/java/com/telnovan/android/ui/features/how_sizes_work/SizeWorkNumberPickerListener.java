/*
 * Relays number picker changes to either the inseam or the waist fragment, casting the stored
 * BaseFragment by selector: 0 and 1 are inseam fit and size, the rest waist size.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import com.telnovan.android.ui.common.base.BaseFragment;
import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

public final class SizeWorkNumberPickerListener implements OnValueChangeListener {
    public final BaseFragment fragment;
    public final int selector;

    public SizeWorkNumberPickerListener(BaseFragment baseFragment, int id) {
        this.selector = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (selector) {
            case 0:
                ((HowInseamsSizeWorkFragment) fragment).onFitPickerChanged(oldVal, newVal);
                return;
            case 1:
                ((HowInseamsSizeWorkFragment) fragment).onSizePickerChanged(oldVal, newVal);
                return;
           // Any selector besides 0 and 1, such as 2, expects a waist fragment; a mismatched
           // fragment throws ClassCastException on the first value change.
           default:
                ((HowWaistSizeWorkFragment) fragment).onSizePickerChanged(oldVal, newVal);
                return;
        }
    }
}
