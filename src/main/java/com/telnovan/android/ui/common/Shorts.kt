/*
 * Describes shorts under the type name KhakiShorts, which differs from the object name, with the
 * display name Shorts.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Butt Buttons is the field's own name, while printName gives Rear Buttons; monogram location is a
 * copy limited to None, Front Left Pocket and Back Right Pocket.
 */
object Shorts : IItemCompanion(
    "KhakiShorts", "Shorts",
    listOf(
        CommonFields.fabric,
        FieldInfo("Thread Color", search = true),
        FieldInfo("Button Color", search = true),
        FieldInfo("Lining Color", search = true),
        FieldInfo("Butt Buttons", printName = "Rear Buttons", search = true),
        FieldInfo("Length", search = true),
        CommonFields.monogramExists,
        CommonFields.monogramLetters,
        CommonFields.monogramFont,
        CommonFields.monogramColor,
        CommonFields.baseMonogramLocation.copy(
            options = listOf("None", "Front Left Pocket", "Back Right Pocket")
        )
    )
)
