package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Field specification for chino item
 */
object Chinos : IItemCompanion(
    "Khakis", "Chinos", listOf(
        CommonFields.fabric,
        FieldInfo("Thread Color", true),
        FieldInfo("Button Color", true),
        FieldInfo("Lining Color", true),
        FieldInfo("Butt Buttons", true, false, "Rear Buttons"),
        CommonFields.monogramExists,
        CommonFields.monogramLetters,
        CommonFields.monogramFont,
        CommonFields.monogramColor,
        CommonFields.cellPhonePocket,
        CommonFields.cellPhonePocketStyle,
        CommonFields.cellPhonePocketLocation,
        CommonFields.baseMonogramLocation.copy(
            options = listOf("None", "Front Left Pocket", "Back Right Pocket")
        )
    )
)
