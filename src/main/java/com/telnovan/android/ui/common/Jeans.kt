package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Field specification for jeans items
 */
object Jeans : IItemCompanion(
    "Jeans", "Jeans", listOf(
        CommonFields.fabric,
        FieldInfo("Cut", true),
        FieldInfo("Thread", true),
        CommonFields.monogramExists,
        CommonFields.monogramLetters,
        CommonFields.monogramFont,
        CommonFields.monogramColor,
        CommonFields.cellPhonePocket,
        CommonFields.cellPhonePocketStyle,
        CommonFields.cellPhonePocketLocation,
        CommonFields.invisiStretch,
        CommonFields.nameLabel,
        CommonFields.nameLabelLocation,
        CommonFields.nameLabelLetters,
        CommonFields.baseMonogramLocation.copy(
            options = listOf("None", "Front Right Pocket", "Back Left Pocket")
        )
    )
)
