/*
 * Gives the vests garment one Fabric option, made from typeName and exposed as fabricOption.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Vests

object VestsOptions : GarmentOptions {
    override val typeName: String = Vests.typeName

    val fabric: GalleryProductOption =
        GalleryProductOption.make(typeName, "Fabric")

    override val fabricOption = fabric

}
