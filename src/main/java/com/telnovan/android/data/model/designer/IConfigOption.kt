package com.telnovan.android.data.model.designer

import android.net.Uri
import options.OptionValue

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
    val priceInDollars: OptionValue
    /**
     * A plain nullable Int, unlike the OptionValue prices around it, so callers must handle null
     * before formatting.
     */
    val pantsPriceInDollars: Int?
    val flavorText: OptionValue
    val defaultButtonColor: String?
    val buttonHolesPrice: OptionValue
    val collarStaysPrice: OptionValue
    val vestPrice: OptionValue
    /**
     * A string lookup by key, separate from the typed properties above.
     */
    fun getString(key: String): String?
}
