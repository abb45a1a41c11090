/*
 * Declares the suit's fabric, lapel, buttons and vents options, each made with Suit.typeName.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Suit

object SuitOptions : GarmentOptions {
    override val typeName = Suit.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val lapel = GalleryProductOption.make(typeName, "Lapel")
    val buttons = GalleryProductOption.make(typeName, "Buttons")
    val vents = GalleryProductOption.make(typeName, "Vents")
    /**
     * The fabric instance doubles as the interface's fabric option.
     */
    override val fabricOption = fabric
}
