/*
 * Describes the short sleeve shirt item; its type name, display name and field list go straight to
 * IItemCompanion.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Unlike Shirt, it has no Cuff, watch or white cuff fields, and its monogram location copy drops
 * Cuff, leaving None, Chest and Shirt Tail.
 */
object ShortSleeveShirt : IItemCompanion(
    "ShortSleeveShirt", "Short Sleeve Shirt", listOf(
        CommonFields.fabric,
        FieldInfo("Collar", search = true),
        FieldInfo("Length", search = true),
        CommonFields.shirtPocket,
        CommonFields.shirtButtonColor,
        CommonFields.shirtContrastingWhiteCollar,
        CommonFields.shirtExtraCollarStays,
        CommonFields.monogramExists,
        CommonFields.monogramLetters,
        CommonFields.monogramFont,
        CommonFields.monogramColor,
        CommonFields.baseMonogramLocation.copy(
            options = listOf("None", "Chest", "Shirt Tail")
        )
    )
)
