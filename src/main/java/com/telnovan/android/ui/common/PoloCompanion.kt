/*
 * Defines a reusable polo item description: subclasses supply only the type and display names, and
 * they inherit one fixed field list.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Every subclass gets the same ten fields, including three inline FieldInfo entries flagged search
 * = true and a monogram location copy limited to None, Shirt Tail and Left Chest.
 */
abstract class PoloCompanion(typeName: String, humanReadableName: String) :
    IItemCompanion(
        typeName, humanReadableName, listOf(
            CommonFields.fabric,
            FieldInfo("Placket Buttons", search = true),
            FieldInfo("Pocket", search = true),
            FieldInfo("Length", search = true),
            CommonFields.shirtButtonColor,
            CommonFields.monogramExists,
            CommonFields.monogramLetters,
            CommonFields.monogramFont,
            CommonFields.monogramColor,
            CommonFields.baseMonogramLocation.copy(
                options = listOf("None", "Shirt Tail", "Left Chest")
            )
        )
    )
