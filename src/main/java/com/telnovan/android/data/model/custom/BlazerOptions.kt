/*
 * Declares the blazer's four gallery options. Each is built with Blazer.typeName, so its storage
 * key carries that garment name.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Blazer

object BlazerOptions : GarmentOptions {
    override val typeName = Blazer.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val lapel = GalleryProductOption.make(typeName, "Lapel")
    val buttons = GalleryProductOption.make(typeName, "Buttons")
    val vents = GalleryProductOption.make(typeName, "Vents")
    /**
     * This is the same instance as fabric, shared through GarmentOptions.
     */
    override val fabricOption = fabric
}
