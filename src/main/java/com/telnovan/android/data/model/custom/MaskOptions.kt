/*
 * Masks have only a fabric option, and it also serves as the interface's fabric option.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Mask

object MaskOptions: GarmentOptions {
    override val typeName = Mask.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    override val fabricOption = fabric
}
