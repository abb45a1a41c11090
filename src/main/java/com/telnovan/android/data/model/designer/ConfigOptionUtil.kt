package com.telnovan.android.data.model.designer

import android.net.Uri
import com.telnovan.android.config.TelnoVanConfig

object ConfigOptionUtil {
    /**
     * Parsed once, when the object is first used; every Uri from pathToUri is built on this base.
     */
    private val CDN_BASE = Uri.parse(TelnoVanConfig.baseCdnUrl)

    /**
     * Converts a price value stored as dollars (not cents) to a user-friendly string representation.
     *
     *
     * This is specifically for flavour texts.  Expected format is: $0 and $<price>
     */
    fun formatPriceAsFlavorText(priceInDollars: Int): String {
        return "\$$priceInDollars"
    }

    /**
     * Resolves a path against the CDN base into a Uri
     */
    fun pathToUri(path: String?): Uri {
        // appendEncodedPath does not encode again, so the path must already be URI-encoded.
        return CDN_BASE.buildUpon().appendEncodedPath(path).build()
    }

    fun formatPriceAsFlavorText(priceInDollars: Double): String {
        // Output price as whole dollars if the price is a round number.
        if (priceInDollars - priceInDollars.toLong() == 0.0) {
            // For example, 12.0 gives "$12" rather than "$12.0".
            return String.format("$%d", priceInDollars.toLong())
        }
        // %s uses the Double's own string form, so there is no fixed two decimals: 12.5 gives
        // "$12.5".
        return String.format("$%s", priceInDollars)
    }
}
