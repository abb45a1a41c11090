package com.telnovan.android.ui.common

/**
 * Renderer for long sleeve polo cart items.
 */
object LongSleevePolo : PoloCompanion("LongSleevePolo", "Long Sleeve Polo")
