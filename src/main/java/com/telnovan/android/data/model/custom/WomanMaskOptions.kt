/*
 * Gives the women's mask one Fabric option, made from typeName and exposed as fabricOption.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.WomanMask

object WomanMaskOptions : GarmentOptions {
    override val typeName: String = WomanMask.typeName

    val fabric: GalleryProductOption =
        GalleryProductOption.make(typeName, "Fabric")

    override val fabricOption = fabric

}
