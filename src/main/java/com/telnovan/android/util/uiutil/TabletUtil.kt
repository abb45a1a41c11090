package com.telnovan.android.util.uiutil

import android.content.Context
import android.content.res.Configuration

object TabletUtil {
    /**
     * Determines if the device is a tablet based on screen size.
     *
     * @param [context] `[Context]` instance for determining (hopefully Activity's Context).
     * @return `true` for large and extra large screens
     */
    fun isTablet(context: Context): Boolean {
        // Only the size bits of screenLayout count; large and xlarge are tablets, small and normal
        // are not.
        val xlarge = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE
        val large = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                Configuration.SCREENLAYOUT_SIZE_LARGE
        return xlarge || large
    }
}
