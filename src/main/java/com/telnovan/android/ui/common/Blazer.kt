package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Field specification for blazer items.
 */
object Blazer : IItemCompanion(
    "Blazer", "Blazer", listOf(
        CommonFields.fabric,
        FieldInfo("Vents", true),
        FieldInfo("Lapel", true),
        FieldInfo("Buttons", true),
        CommonFields.monogramExists,
        CommonFields.monogramLetters,
        CommonFields.monogramFont,
        CommonFields.monogramColor,
        CommonFields.blazerMonogramLocation,
        CommonFields.sleeveButtonHoles
    )
)
