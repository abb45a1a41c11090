/*
 * Base for tee items: subclasses pass only the type and display names, and all of them share the
 * field list fixed in the constructor call.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Neck Style and Pocket are inline fields flagged search = true; monogram location is a copy
 * offering None, Shirt Tail and Left Chest.
 */
abstract class TeeCompanion(typeName: String, humanReadableName: String) :
    IItemCompanion(
        typeName, humanReadableName, listOf(
            CommonFields.fabric,
            FieldInfo("Neck Style", search = true),
            FieldInfo("Pocket", search = true),
            CommonFields.monogramExists,
            CommonFields.monogramLetters,
            CommonFields.monogramFont,
            CommonFields.monogramColor,
            CommonFields.baseMonogramLocation.copy(
                options = listOf("None", "Shirt Tail", "Left Chest")
            )
        )
    )
