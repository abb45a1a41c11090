/*
 * Declares the five gallery options for chinos. Every one is made with Chinos.typeName, so its
 * choices are stored under keys that begin with that garment name.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Chinos

object ChinosOptions : GarmentOptions {
    override val typeName = Chinos.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val threadColor = GalleryProductOption.make(typeName, "Thread Color")
    val buttonColor = GalleryProductOption.make(typeName, "Button Color")
    val liningColor = GalleryProductOption.make(typeName, "Lining Color")
    val buttButtons = GalleryProductOption.make(typeName, "Butt Buttons")
    /**
     * This reuses the fabric instance rather than creating a new option.
     */
    override val fabricOption = fabric
}
