/*
 * Describes the woman's jeans item, shown as Jeans, with four inline fields flagged search = true:
 * Cut, Rise, Length and Thread.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Name label fields from CommonFields sit between the monogram fields and the monogram location
 * copy, which offers None, Front Right Pocket and Back Left Pocket.
 */
object WomanJeans :
    IItemCompanion(
        "WomanJeans", "Jeans", listOf(
            CommonFields.fabric,
            FieldInfo("Cut", search = true),
            FieldInfo("Rise", search = true),
            FieldInfo("Length", search = true),
            FieldInfo("Thread", search = true),
            CommonFields.monogramExists,
            CommonFields.monogramLetters,
            CommonFields.monogramFont,
            CommonFields.monogramColor,
            CommonFields.nameLabel,
            CommonFields.nameLabelLocation,
            CommonFields.nameLabelLetters,
            CommonFields.baseMonogramLocation.copy(
                options = listOf("None", "Front Right Pocket", "Back Left Pocket")
            )
        )
    )
