/*
 * Declares the dress-pants field list entirely from shared CommonFields entries, with no
 * item-specific FieldInfo.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.IItemCompanion

/**
 * Unlike Jeans and Chinos, it lists no monogram fields or monogram location.
 */
object Pants : IItemCompanion(
    "Pants",
    "Dress Pants",
    listOf(
        CommonFields.fabric,
        CommonFields.pantsPleats,
        CommonFields.invisiStretch,
        CommonFields.pantsCuffs, CommonFields.pantCuffs, CommonFields.pantPleats, CommonFields.suspenderButtons,
        CommonFields.beltLoopsRemoved,
        CommonFields.cellPhonePocket,
        CommonFields.cellPhonePocketStyle,
        CommonFields.cellPhonePocketLocation
    )
)
