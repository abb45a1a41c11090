/*
 * Click listener that routes a click to one of four handlers on the brand sizes fragment: bottoms,
 * close, tops or dresses, chosen by index.
 */
package com.telnovan.android.ui.features.brandsizes;

import android.view.View;

public final class BrandSizesClickListener implements View.OnClickListener {
    public final int index;
    public final YourBrandSizesWomenFragment fragment;

    public BrandSizesClickListener(YourBrandSizesWomenFragment yourBrandSizesWomenFragment, int index) {
        this.index = index;
        this.fragment = yourBrandSizesWomenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.onBottomsClick();
                return;
            case 1:
                this.fragment.onCloseClick();
                return;
            case 2:
                this.fragment.onTopsClick();
                return;
            // Index 3 and any unlisted value go to the dresses handler. No branch reads the
            // clicked view.
            default:
                this.fragment.onDressesClick();
                return;
        }
    }
}
