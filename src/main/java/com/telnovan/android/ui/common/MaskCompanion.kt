/*
 * Gives every mask renderer one shared field list: fabric, the monogram fields, and a monogram
 * location limited to "None" and "Left".
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.IItemCompanion

/**
 * Subclasses supply only the two names.
 */
sealed class MaskCompanion constructor(
    _typeName: String,
    _humanReadableName: String
) : IItemCompanion(_typeName, _humanReadableName,
    listOf(
        CommonFields.fabric,
        CommonFields.monogramExists,
        CommonFields.monogramLetters,
        CommonFields.monogramFont,
        CommonFields.monogramColor,
        CommonFields.baseMonogramLocation.copy(
            options = listOf("None", "Left")
        )
    ))
