/*
 * Describes the Shirt item as a single object that passes the same type and display name, plus its
 * field list, to IItemCompanion.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Collar, Cuff and Length are built here with search = true, and the rest come from CommonFields;
 * monogram location is a copy offering None, Cuff, Chest and Shirt Tail.
 */
object Shirt : IItemCompanion(
    "Shirt", "Shirt",
    listOf(
        CommonFields.fabric,
        FieldInfo("Collar", search = true),
        FieldInfo("Cuff", search = true),
        FieldInfo("Length", search = true),
        CommonFields.shirtPocket,
        CommonFields.shirtWatch,
        CommonFields.shirtButtonColor,
        CommonFields.shirtContrastingWhiteCollar,
        CommonFields.shirtExtraCollarStays,
        CommonFields.shirtContrastingWhiteCuff,
        CommonFields.monogramExists,
        CommonFields.monogramLetters,
        CommonFields.monogramFont,
        CommonFields.monogramColor,
        CommonFields.baseMonogramLocation.copy(
            options = listOf("None", "Cuff", "Chest", "Shirt Tail")
        )
    )
)
