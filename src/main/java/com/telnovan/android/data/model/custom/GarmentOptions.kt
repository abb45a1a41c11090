package com.telnovan.android.data.model.custom

/**
 * Shared shape of each garment options object: its type name and fabric option.
 */
interface GarmentOptions {
    val typeName: String
    val fabricOption: GalleryProductOption
}
