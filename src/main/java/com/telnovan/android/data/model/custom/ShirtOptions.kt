/*
 * Declares the shirt's fabric, collar, length and cuff options, each made with Shirt.typeName.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Shirt

object ShirtOptions : GarmentOptions {
    override val typeName = Shirt.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val collar = GalleryProductOption.make(typeName, "Collar")
    val length = GalleryProductOption.make(typeName, "Length")
    val cuff = GalleryProductOption.make(typeName, "Cuff")
    /**
     * The fabric instance is shared through the GarmentOptions interface.
     */
    override val fabricOption = fabric
}
