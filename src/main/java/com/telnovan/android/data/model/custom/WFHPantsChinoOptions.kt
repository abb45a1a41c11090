/*
 * Defines the chino pants' Fabric, Thread Color and Button Color options, each made from typeName,
 * and exposes fabric as fabricOption.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.WFHPantsChino

object WFHPantsChinoOptions : GarmentOptions {
    override val typeName: String = WFHPantsChino.typeName

    val fabric: GalleryProductOption = GalleryProductOption.make(typeName, "Fabric")
    val threadColor: GalleryProductOption = GalleryProductOption.make(typeName, "Thread Color")
    val buttonColor: GalleryProductOption = GalleryProductOption.make(typeName, "Button Color")

    /**
     * This line has to follow fabric, or fabricOption would read an unset value during object
     * initialization.
     */
    override val fabricOption: GalleryProductOption = fabric
}
