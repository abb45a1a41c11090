/*
 * Holds shared FieldInfo instances that item field lists such as Blazer, Chinos, Jeans and Pants
 * reference directly, so editing one here changes every item that includes it. Variants come from
 * the data-class copy function, which keeps all other arguments and replaces only options.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.FieldInfo

/**
 * Provides [FieldInfo] objects for some common item fields.
 */
object CommonFields {
    val shirtExtraCollarStays = FieldInfo("Extra Collar Stays", false,
            true, "Extra Collar Stays", "No", listOf("No", "Yes"))
    /**
     * Unlike most fields here, it carries a map pairing "No" with "No Pocket" and "Yes" with "Left
     * Chest"; both targets are also in its options list.
     */
    val shirtPocket = FieldInfo("Pocket", false, true, null,
            "No Pocket", listOf("No", "Yes", "No Pocket", "Left Chest", "Two Chest Pockets"), mapOf(Pair("No", "No Pocket"), Pair("Yes", "Left Chest")))
    /**
     * The fourth argument shortens the name to "Contrast White Collar"; the cuff field below does
     * the same.
     */
    val shirtContrastingWhiteCollar = FieldInfo("Contrasting White Collar", false,
            true, "Contrast White Collar", "No", listOf("No", "Yes"))
    val shirtContrastingWhiteCuff = FieldInfo("Contrasting White Cuff", false,
            true, "Contrast White Cuff", "No", listOf("No", "Yes"))
    val shirtButtonColor = FieldInfo("Button Color", false, true, null,
            null, listOf("White", "Black", "Clear", "Blue Horn", "Brown Horn"))
    /**
     * Its map has only the "No" entry, paired with the default "No Watch".
     */
    val shirtWatch = FieldInfo("Watch", false, true, null,
            "No Watch", listOf("Left Wrist", "No Watch", "Right Wrist"), mapOf(Pair("No", "No Watch")))
    val monogramExists = FieldInfo("MonogramExists", false,
            true, "Monogram", "No", listOf("No", "Yes"))
    /**
     * Takes no options list, as do nameLabelLetters and nameLabelLocation below.
     */
    val monogramLetters = FieldInfo("MonogramLetters", false, true,
            "Monogram", "")
    val monogramFont = FieldInfo("MonogramFont", false, true, "▶ Font",
            "None", listOf("None", "Block", "Script"))
    val monogramColor = FieldInfo("MonogramColor", false, true,
            "▶ Color", "None", listOf("None", "Blue", "Gray", "White", "Red", "Gold", "Black"))
    val nameLabelLetters = FieldInfo("NameTagLetters", false, true,
            "NameTagExists", "")
    val nameLabel = FieldInfo("NameTagExists", false, true, null,
            "No", listOf("Yes", "No"))
    val nameLabelLocation = FieldInfo("NameTagLocation", false, true, null,
            "Inside Waistband")
    /**
     * Passes only the name and one flag, relying on FieldInfo defaults for the remaining
     * arguments.
     */
    val fabric = FieldInfo("Fabric", true)
    /**
     * Its options list is empty; items that use it, such as Chinos, Jeans and the masks, copy it
     * with their own location list.
     */
    val baseMonogramLocation = FieldInfo("MonogramLocation",
            false, true, "▶ Location", "None", emptyList())
    /**
     * Built by copying baseMonogramLocation, so it must stay below that property: object
     * properties initialize in declaration order, and the copy needs the base already set.
     */
    val blazerMonogramLocation = baseMonogramLocation.copy(
            options = listOf("None", "Inside Left Pocket", "Inside Right Pocket"))
    val cellPhonePocket = FieldInfo("Cell Phone Pocket", false,
            true, null, "No", listOf("Yes", "No"))
    val cellPhonePocketStyle = FieldInfo("Cell Phone Pocket Style",
            false, true, null, "Subtle", listOf("Standard", "Subtle"))
    val cellPhonePocketLocation = FieldInfo("Cell Phone Pocket Location",
            false, true, null, "Left", listOf("Left", "Right", "Back Left", "Back Right"))
    val invisiStretch = FieldInfo("Invisible Stretch Waistband", false,
            true, null, "No", listOf("Yes", "No"))
    val pantsPleats = FieldInfo("Pants Pleats", false, true,
            null, "No", listOf("Yes", "No"))
    val vest = FieldInfo("Vest", false, true, null,
            "No", listOf("Yes", "No"))
    val sleeveButtonHoles = FieldInfo("Functional Sleeve Buttonhole", false,
            true, null, "No", listOf("Yes", "No"))
    val pantsCuffs = FieldInfo("Pants Cuffs", false, true, null,
            "No", listOf("Yes", "No"))
    val pantPleats = FieldInfo("Pants Pleats", false, true, null,
            "No", listOf("Yes", "No"))
    val pantCuffs = FieldInfo("Pants Cuffs", false, true, null,
            "No", listOf("Yes", "No"))
    val suspenderButtons = FieldInfo("Suspender Buttons", false,
            true, null, "No", listOf("Yes", "No"))
    val beltLoopsRemoved = FieldInfo("Belt Loops Removed", false,
            true, null, "No", listOf("Yes", "No"))
}
