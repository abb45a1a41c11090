/*
 * Parses a cost breakdown from a string-keyed map into an immutable object of Double amounts and
 * optional gift card strings; fromJson is the only way to build one.
 */
package com.telnovan.android.data

class CostsDictionary private constructor(
    val rawCostCents: Double,
    val accountBalanceUsedCents: Double,
    val finalBalanceCents: Double,
    val shippingCostCents: Double,
    val taxesCostCents: Double,
    val giftCardDiscountCents: Double,
    val giftCardDescription: String?,
    val giftCardId: String?,
    val giftCardPromotionTag: String?,
    val giftCardReason: String?,
) {

    companion object {
        /**
         * Returns the value as a Double with no scaling, so amounts keep the map's unit; !! throws
         * NullPointerException on null.
         */
        private fun dollarsToCents(dollars: Number?): Double {
            return dollars!!.toDouble()
        }

        /**
         * Also returns the value unchanged as a Double.
         */
        fun centsToDollars(cents: Number): Double {
            return cents.toDouble()
        }

        fun fromJson(map: Map<String, Any?>): CostsDictionary {
            // Only RAW_COST may be absent, in which case it defaults to 0.0; a RAW_COST that is
            // present but null still throws.
            val rawCost = if (map.containsKey("RAW_COST")) {
                dollarsToCents(map["RAW_COST"] as Number?)
            } else {
                0.0
            }
            // Every other amount must be present and numeric, or !! or the cast throws; gift card
            // strings use as? and become null when missing or not strings.
            return CostsDictionary(
                rawCostCents = rawCost,
                accountBalanceUsedCents = dollarsToCents(map["ACCOUNT_BALANCE_USED"] as Number?),
                finalBalanceCents = dollarsToCents(map["FINAL_BALANCE"] as Number?),
                shippingCostCents = dollarsToCents(map["SHIPPING_COST"] as Number?),
                taxesCostCents = dollarsToCents(map["TAXES_COST"] as Number?),
                giftCardDiscountCents = dollarsToCents(map["GIFT_CARD_DISCOUNT"] as Number?),
                giftCardDescription = map["GIFT_CARD_DESCRIPTION"] as? String,
                giftCardId = map["GIFT_CARD_ID"] as? String,
                giftCardPromotionTag = map["GIFT_CARD_PROMOTION_TAG"] as? String,
                giftCardReason = map["GIFT_CARD_REASON"] as? String,
            )
        }
    }
}
