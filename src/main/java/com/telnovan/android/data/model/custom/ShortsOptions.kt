/*
 * Declares six gallery options for shorts: the same five names that chinos use, plus length. Each
 * is keyed under Shorts.typeName.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Shorts

object ShortsOptions : GarmentOptions {
    override val typeName = Shorts.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val threadColor = GalleryProductOption.make(typeName, "Thread Color")
    val buttonColor = GalleryProductOption.make(typeName, "Button Color")
    val liningColor = GalleryProductOption.make(typeName, "Lining Color")
    val buttButtons = GalleryProductOption.make(typeName, "Butt Buttons")
    val length = GalleryProductOption.make(typeName, "Length")
    /**
     * The fabric instance is shared through GarmentOptions, not a separate option.
     */
    override val fabricOption = fabric
}
