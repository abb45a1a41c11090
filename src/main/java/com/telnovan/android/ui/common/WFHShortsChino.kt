/*
 * Describes the shorts item under the type name WFHShortsChino and the display name Performance
 * Shorts.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Thread Color, Button Color and Length are inline fields flagged search = true; there are no cell
 * phone pocket fields, and monogram location is a copy limited to None, Front Left Pocket and Back
 * Right Pocket.
 */
object WFHShortsChino :
    IItemCompanion(
        "WFHShortsChino", "Performance Shorts", listOf(
            CommonFields.fabric,
            FieldInfo(
                "Thread Color",
                search = true
            ),
            FieldInfo(
                "Button Color",
                search = true
            ),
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
