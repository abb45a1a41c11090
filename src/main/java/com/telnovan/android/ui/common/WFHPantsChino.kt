/*
 * Describes the chino item under the type name WFHPantsChino and the display name Performance
 * Chinos.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Thread Color and Button Color are flagged search = true, and the three cell phone pocket fields
 * come before a monogram location copy limited to None, Front Left Pocket and Back Right Pocket.
 */
object WFHPantsChino : IItemCompanion(
    "WFHPantsChino", "Performance Chinos", listOf(
        CommonFields.fabric,
        FieldInfo("Thread Color", search = true),
        FieldInfo("Button Color", search = true),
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
