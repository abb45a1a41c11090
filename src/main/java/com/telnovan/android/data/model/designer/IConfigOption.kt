package com.telnovan.android.data.model.designer

import android.net.Uri
import com.google.common.base.Optional

/**
 * An object representing a config option as configured for user selection in the Designer
 */
interface IConfigOption : IIdentifiable {
    val optionType: String
    val itemPreviewFile: Uri
    val detailsImages: List<Uri>?
    val highResDetailsImages: List<Uri>?
    val hasDetailsView: Boolean
    val detailsText: String?
    val restrictedTo: Set<String>
    val restrictedFrom: Set<String>
    val categories: Set<String>
    val filter: String?
    val priceInDollars: Optional<Int>
    /**
     * A plain nullable Int, unlike the Optional prices around it, so callers must handle null
     * before formatting.
     */
    val pantsPriceInDollars: Int?
    val flavorText: Optional<String>
    val defaultButtonColor: String?
    val buttonHolesPrice: Optional<Int>
    val collarStaysPrice: Optional<Int>
    val vestPrice: Optional<Int>
    /**
     * A string lookup by key, separate from the typed properties above.
     */
    fun getString(key: String): String?
}
