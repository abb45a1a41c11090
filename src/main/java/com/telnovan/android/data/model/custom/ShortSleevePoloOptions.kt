/*
 * Declares four gallery options for the short-sleeve polo, all keyed under
 * ShortSleevePolo.typeName. Fabric is also exposed through the interface.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.ShortSleevePolo

object ShortSleevePoloOptions : GarmentOptions {
    override val typeName = ShortSleevePolo.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val placketButtons = GalleryProductOption.make(typeName, "Placket Buttons")
    val pocket = GalleryProductOption.make(typeName, "Pocket")
    val length = GalleryProductOption.make(typeName, "Length")
    override val fabricOption = fabric
}
