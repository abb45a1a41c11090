// Stand-in for Material's BadgeState.State (not in the served Material 1.4): the saved badge settings ParcelableFactory kind 6 reads.
package badge

import java.util.Locale

/**
 * Material's BadgeState.State implements Parcelable and writes these settings to a parcel, but
 * this stub does neither, so it can only be filled in, not written.
 */
class BadgeState(@JvmField val id: Int) {
    @JvmField var alpha = 0
    @JvmField var number = 0
    @JvmField var maxCharacterCount = 0
    @JvmField var maxNumber = 0
    @JvmField var visible: Boolean? = null
    @JvmField var badgeResId = 0
    @JvmField var backgroundColor: Int? = null
    @JvmField var badgeTextColor: Int? = null
    @JvmField var badgeTextAppearanceResId: Int? = null
    @JvmField var badgeWithTextTextAppearanceResId: Int? = null
    @JvmField var badgeShapeAppearanceResId: Int? = null
    @JvmField var badgeShapeAppearanceOverlayResId: Int? = null
    @JvmField var badgeWithTextShapeAppearanceResId: Int? = null
    @JvmField var text: String? = null
    @JvmField var contentDescriptionForText: String? = null
    @JvmField var contentDescriptionNumberless: String? = null
    @JvmField var contentDescriptionQuantityStrings = 0
    @JvmField var badgeGravity: Int? = null
    @JvmField var badgeHorizontalPadding: Int? = null
    @JvmField var badgeVerticalPadding: Int? = null
    @JvmField var horizontalOffsetWithoutText: Int? = null
    @JvmField var verticalOffsetWithoutText: Int? = null
    @JvmField var horizontalOffsetWithText: Int? = null
    @JvmField var verticalOffsetWithText: Int? = null
    @JvmField var largeFontVerticalOffsetAdjustment: Int? = null
    @JvmField var additionalHorizontalOffset: Int? = null
    @JvmField var additionalVerticalOffset: Int? = null
    @JvmField var numberLocale: Locale? = null
    @JvmField var autoAdjustToWithinGrandparentBounds: Boolean? = null
}
