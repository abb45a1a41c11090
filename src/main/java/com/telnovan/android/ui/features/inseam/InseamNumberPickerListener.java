/*
 * Routes value changes from a number picker to one of two handlers on an InseamFragment, chosen by
 * a fixed selector, and passes the old and new values through unchanged.
 */
package com.telnovan.android.ui.features.inseam;

import com.shawnlin.numberpicker.NumberPicker;

public final class InseamNumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final int selector;
    public final InseamFragment target;

    public InseamNumberPickerListener(InseamFragment inseamFragment, int selector) {
        this.selector = selector;
        this.target = inseamFragment;
    }

    @Override // NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        int selector = this.selector;
        InseamFragment inseamFragment = this.target;
        // Selector 0 reaches onFitPickerChanged, and every other value, negatives included,
        // reaches onSizePickerChanged.
        switch (selector) {
            case 0:
                inseamFragment.onFitPickerChanged(oldValue, newValue);
                return;
            default:
                inseamFragment.onSizePickerChanged(oldValue, newValue);
                return;
        }
    }
}
