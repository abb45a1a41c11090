/*
 * Sends a click on a partner shop row to the listener the adapter holds, passing the row item
 * captured when this object was built. The listener is read from the adapter at click time, not at
 * construction, so a listener set or cleared later still takes effect for rows that are already
 * bound.
 */
package com.telnovan.android.ui.features.partners;

import android.view.View;

import com.telnovan.android.data.model.adapter.PartnersShopItem;

/**
 * Click listener shared by several views of one partner shop row. Whatever the action code, the
 * click goes to the adapter's item click listener with this row's item.
 */
public final class PartnersShopClickListener implements View.OnClickListener {
    public final int action;
    public final PartnersAdapter adapter;
    public final PartnersShopItem item;

    /**
     * The item is final, so a view that is rebound to another item needs a new listener, or its
     * clicks keep reporting the old item.
     */
    public PartnersShopClickListener(PartnersAdapter adapter, PartnersShopItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 and the default branch all run the same null check and call.
        switch (this.action) {
            case 0:
                // A null listener turns the click into a no-op rather than throwing; the getter is
                // called again after the check, so it must return the same value both times.
                if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().invoke(this.item);
                return;
            case 1:
                if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().invoke(this.item);
                return;
            case 2:
                if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().invoke(this.item);
                return;
            case 3:
                if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().invoke(this.item);
                return;
            case 4:
                if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().invoke(this.item);
                return;
            default:
                if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().invoke(this.item);
                return;
        }
    }
}
