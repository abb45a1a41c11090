/*
 * Defines the tee's gallery options (Fabric, Neck Style, Pocket), each made from typeName, and
 * exposes the fabric one as fabricOption.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Tee

object TeeOptions : GarmentOptions {
    override val typeName = Tee.typeName

    /**
     * typeName must stay declared above these, because object properties initialize in order.
     */
    val fabric: GalleryProductOption =
        GalleryProductOption.make(typeName, "Fabric")
    val neckStyle: GalleryProductOption =
        GalleryProductOption.make(typeName, "Neck Style")
    val pocket: GalleryProductOption =
        GalleryProductOption.make(typeName, "Pocket")

    override val fabricOption = fabric

}
