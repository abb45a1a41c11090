// Stand-in for Material's CarouselLayoutManager (carousel is not in the served Material 1.4): q0, the posted refresh, lays the items out again.
package com.google.android.material.carousel

import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    fun q0() = requestLayout()
}
