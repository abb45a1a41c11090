// Stand-in for Filament's DisplayHelper (Filament not served): keeps the refresh rate of the display it watches.
package com.google.android.filament.android

import android.view.Display

class DisplayHelper(private val display: Display) {
    @JvmField var refreshRate = 0f

    fun updateDisplayInfo() {
        refreshRate = display.refreshRate
    }
}
