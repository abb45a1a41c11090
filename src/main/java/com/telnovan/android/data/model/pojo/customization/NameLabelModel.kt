/*
 * Parcelable holder for name-label choices, with defaults "No", an empty string and "None".
 */
package com.telnovan.android.data.model.pojo.customization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NameLabelModel(
    var nameLabelExists: String = "No",
    var nameLabelLetters: String = "",
    var selectedLocation: String = "None"
) : Parcelable
