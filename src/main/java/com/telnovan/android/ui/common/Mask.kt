package com.telnovan.android.ui.common

/**
 * Renderer for men's masks
 */
object Mask : MaskCompanion("Mask", "Masks")
