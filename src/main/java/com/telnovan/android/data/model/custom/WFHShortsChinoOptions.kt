/*
 * Defines the chino shorts' Fabric, Thread Color, Button Color and Length options, each made from
 * typeName, and exposes fabric as fabricOption.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.WFHShortsChino

object WFHShortsChinoOptions : GarmentOptions {
    override val typeName: String = WFHShortsChino.typeName

    /**
     * These initializers read typeName, so it has to stay declared above them.
     */
    val fabric: GalleryProductOption = GalleryProductOption.make(typeName, "Fabric")
    val threadColor: GalleryProductOption = GalleryProductOption.make(typeName, "Thread Color")
    val buttonColor: GalleryProductOption = GalleryProductOption.make(typeName, "Button Color")
    val length: GalleryProductOption = GalleryProductOption.make(typeName, "Length")

    override val fabricOption: GalleryProductOption = fabric
}
