/*
 * Mask item with type name WomanMask and display name Masks, built on MaskCompanion.
 */
package com.telnovan.android.ui.common

object WomanMask : MaskCompanion("WomanMask", "Masks")
