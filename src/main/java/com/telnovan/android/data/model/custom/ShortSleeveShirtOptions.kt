/*
 * Declares the short-sleeve shirt's fabric, collar and length options, each keyed under
 * ShortSleeveShirt.typeName.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.ShortSleeveShirt

object ShortSleeveShirtOptions : GarmentOptions {
    override val typeName = ShortSleeveShirt.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val collar = GalleryProductOption.make(typeName, "Collar")
    val length = GalleryProductOption.make(typeName, "Length")
    /**
     * This reuses fabric for the interface property.
     */
    override val fabricOption = fabric
}
