/*
 * Defines the five-pocket pants' Fabric, Thread Color and Button Color options from typeName, and
 * exposes fabric as fabricOption.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.WFHPantsFivePocket

object WFHPantsFivePocketOptions : GarmentOptions {
    override val typeName: String = WFHPantsFivePocket.typeName

    val fabric: GalleryProductOption = GalleryProductOption.make(typeName, "Fabric")
    val threadColor: GalleryProductOption = GalleryProductOption.make(typeName, "Thread Color")
    val buttonColor: GalleryProductOption = GalleryProductOption.make(typeName, "Button Color")

    /**
     * This line has to follow fabric, since object properties initialize top to bottom.
     */
    override val fabricOption: GalleryProductOption = fabric
}
