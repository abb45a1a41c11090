package com.telnovan.android.ui.common

/**
 * Renderer for all long sleeve T-shirts
 */
object LongTee : TeeCompanion("LongTeeShirt", "Long Sleeve Tee")
