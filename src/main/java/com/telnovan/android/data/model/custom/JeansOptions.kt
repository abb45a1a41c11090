/*
 * Groups the jeans' fabric, cut and thread options, each built with Jeans.typeName.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Jeans

object JeansOptions : GarmentOptions {
    override val typeName = Jeans.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val cut = GalleryProductOption.make(typeName, "Cut")
    val thread = GalleryProductOption.make(typeName, "Thread")
    /**
     * Exposes fabric through the shared interface.
     */
    override val fabricOption = fabric
}
