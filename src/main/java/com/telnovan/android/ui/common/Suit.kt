/*
 * Describes the Suit item with the longest field list here: three FieldInfo entries built inline
 * with search = true, and the rest taken from CommonFields.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo
import com.telnovan.android.data.model.IItemCompanion

/**
 * Unlike the other items, monogram location uses CommonFields.blazerMonogramLocation unchanged
 * rather than a copy of the base location, and the list adds pants, vest, sleeve, suspender,
 * stretch and cell phone pocket fields.
 */
object Suit :
    IItemCompanion(
        "Suit", "Suit", listOf(
            CommonFields.fabric,
            FieldInfo("Vents", search = true),
            FieldInfo("Lapel", search = true),
            FieldInfo("Buttons", search = true),
            CommonFields.monogramExists,
            CommonFields.monogramLetters,
            CommonFields.monogramFont,
            CommonFields.monogramColor,
            CommonFields.blazerMonogramLocation,
            CommonFields.pantsPleats,
            CommonFields.vest,
            CommonFields.sleeveButtonHoles,
            CommonFields.pantsCuffs,
            CommonFields.suspenderButtons,
            CommonFields.beltLoopsRemoved,
            CommonFields.pantCuffs,
            CommonFields.pantPleats,
            CommonFields.invisiStretch,
            CommonFields.cellPhonePocket,
            CommonFields.cellPhonePocketStyle,
            CommonFields.cellPhonePocketLocation
        )
    )
