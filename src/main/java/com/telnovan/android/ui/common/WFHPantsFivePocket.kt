/*
 * Describes the five pocket item with type name WFHPantsFivePocket and display name Performance
 * Chinos, the same display name that WFHPantsChino passes.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * The field list matches WFHPantsChino's except for the monogram location copy, which offers Front
 * Right Pocket in place of Front Left Pocket.
 */
object WFHPantsFivePocket : IItemCompanion(
    "WFHPantsFivePocket", "Performance Chinos", listOf(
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
            options = listOf("None", "Front Right Pocket", "Back Right Pocket")
        )
    )
)
