/*
 * Defines the women's jeans options (Fabric, Cut, Rise, Length, Thread), each made from typeName,
 * and exposes fabric as fabricOption.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.WomanJeans

object WomanJeansOptions : GarmentOptions {
    override val typeName: String = WomanJeans.typeName

    /**
     * Each option reads typeName when the object initializes, so typeName has to stay declared
     * above this.
     */
    val fabric: GalleryProductOption =
        GalleryProductOption.make(typeName, "Fabric")
    val cut: GalleryProductOption =
        GalleryProductOption.make(typeName, "Cut")
    val rise: GalleryProductOption =
        GalleryProductOption.make(typeName, "Rise")
    val length: GalleryProductOption =
        GalleryProductOption.make(typeName, "Length")
    val thread: GalleryProductOption =
        GalleryProductOption.make(typeName, "Thread")

    override val fabricOption = fabric

}
