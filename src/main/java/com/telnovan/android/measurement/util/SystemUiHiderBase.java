package com.telnovan.android.measurement.util;

import android.app.Activity;
import android.view.View;

/**
 * The base of the system UI hiders; the subclasses do the hiding and showing.
 */
public abstract class SystemUiHiderBase extends SystemUiHider {

    public SystemUiHiderBase(Activity activity, View anchorView, int flags) {
        super(activity, anchorView, flags);
    }
}
