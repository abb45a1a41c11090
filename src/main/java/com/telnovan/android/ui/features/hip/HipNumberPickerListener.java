/*
 * Relays a number picker's value change, with both old and new values, to the hip fragment; the
 * selector chosen at construction decides whether the fit or the size handler receives it.
 */
package com.telnovan.android.ui.features.hip;

import com.shawnlin.numberpicker.NumberPicker;

import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener;

public final class HipNumberPickerListener implements OnValueChangeListener {
    public final HipFragment fragment;
    public final int selector;

    public HipNumberPickerListener(HipFragment hipFragment, int id) {
        this.selector = id;
        this.fragment = hipFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (selector) {
            case 0:
                fragment.onFitValueChanged(oldVal, newVal);
                return;
            // Any selector but 0 routes to the size handler.
            default:
                fragment.onSizeValueChanged(oldVal, newVal);
                return;
        }
    }
}
