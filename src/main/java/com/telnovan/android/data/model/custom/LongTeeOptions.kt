/*
 * Declares the long tee's fabric, neck style and pocket options, each keyed under
 * LongTee.typeName. Fabric doubles as the interface's fabric option.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.LongTee

object LongTeeOptions : GarmentOptions {
    override val typeName = LongTee.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    val neckStyle = GalleryProductOption.make(typeName, "Neck Style")
    val pocket = GalleryProductOption.make(typeName, "Pocket")
    override val fabricOption = fabric
}
