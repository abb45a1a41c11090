/*
 * Receives values as a lifecycle Observer and forwards each, as a Boolean edit flag, to one of
 * five size fragments, chosen by selector and reached by casting the stored BaseFragment.
 */
package com.telnovan.android.ui.features.how_sizes_work;

import androidx.lifecycle.Observer;

import com.telnovan.android.ui.common.base.BaseFragment;

public final class SizeWorkObserver implements Observer {
    public final BaseFragment fragment;
    public final int selector;

    public SizeWorkObserver(BaseFragment baseFragment, int id) {
        this.selector = id;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Observer is raw, so obj arrives as Object; a non-Boolean value throws ClassCastException
        // on the cast, and a null one is passed on as a null Boolean.
        switch (selector) {
            case 0:
                ((HowInseamsSizeWorkFragment) fragment).onEditStateChanged((Boolean) obj);
                return;
            case 1:
                ((HowNeckSizesWorksFragment) fragment).onEditNeckSizeChanged((Boolean) obj);
                return;
            case 2:
                ((HowShirtSleeveSizeWorksFragment) fragment).onEditShirtSizeChanged((Boolean) obj);
                return;
            case 3:
                ((HowSuitSizesWorkFragment) fragment).onEditSuitSizeChanged((Boolean) obj);
                return;
            default:
                ((HowWaistSizeWorkFragment) fragment).onEditWaistSizeResult((Boolean) obj);
                return;
        }
    }
}
