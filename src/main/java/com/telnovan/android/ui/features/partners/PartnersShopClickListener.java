package com.telnovan.android.ui.features.partners;

import android.view.View;

import com.telnovan.android.data.model.adapter.PartnersShopItem;

/**
 * Click listener shared by several views of one partner shop row. The action code fixed at
 * construction picks which handler runs, and every handler gets the same adapter, item and clicked
 * view.
 */
public final class PartnersShopClickListener implements View.OnClickListener {
    public final int action;
    public final PartnersAdapter adapter;
    public final PartnersShopItem item;

    public PartnersShopClickListener(PartnersAdapter adapter, PartnersShopItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Codes outside 0 to 4 all fall to the expanded measurement handler, so a new action needs
        // its own case above default.
        switch (this.action) {
            case 0:
                PartnersAdapter.dispatchItemClick(this.adapter, this.item, view);
                return;
            case 1:
                PartnersAdapter.PartnersShopListHolder.onMainCardClick(this.adapter, this.item, view);
                return;
            case 2:
                PartnersAdapter.PartnersShopListHolder.onExpandedCardClick(this.adapter, this.item, view);
                return;
            case 3:
                PartnersAdapter.PartnersShopListHolder.onLinkClick(this.adapter, this.item, view);
                return;
            case 4:
                PartnersAdapter.PartnersShopListHolder.onMeasurementClick(this.adapter, this.item, view);
                return;
            default:
                PartnersAdapter.PartnersShopListHolder.onMeasurementExpandedClick(this.adapter, this.item, view);
                return;
        }
    }
}
