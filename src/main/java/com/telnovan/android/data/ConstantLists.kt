/*
 * Builds the shop's product-line catalogue as two global mutable lists, one for men and one for
 * women, which stay empty until initShopLists fills them. Each entry is a ProductLine made from a
 * type's typeName, a display label and a drawable resource. List order is the order of the add
 * calls, so reordering those calls reorders whatever reads the lists. One men's entry appears only
 * when an experiment check passes, so the size of that list and the positions in it can change
 * between calls.
 */
package com.telnovan.android.data

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.pojo.ProductLine
import com.telnovan.android.ui.common.Blazer
import com.telnovan.android.ui.common.Chinos
import com.telnovan.android.ui.common.InvisiStretch
import com.telnovan.android.ui.common.Jeans
import com.telnovan.android.ui.common.LongSleevePolo
import com.telnovan.android.ui.common.LongTee
import com.telnovan.android.ui.common.Pants
import com.telnovan.android.ui.common.Shirt
import com.telnovan.android.ui.common.ShortSleevePolo
import com.telnovan.android.ui.common.ShortSleeveShirt
import com.telnovan.android.ui.common.Shorts
import com.telnovan.android.ui.common.Suit
import com.telnovan.android.ui.common.Tee
import com.telnovan.android.ui.common.WFHPantsChino
import com.telnovan.android.ui.common.WFHShortsChino
import com.telnovan.android.ui.common.WomanJeans
import com.telnovan.android.util.MTExperiment

//product line constants
const val SHIRTS = "Shirts"
const val SUITS = "Suits"
const val JEANS = "Jeans"
const val SHORTS = "Shorts"
const val WFH_PANTS = "WFH Pants"
const val WFH_SHORTS = "WFH Shorts"
const val CHINOS = "Chinos"
const val TEES = "Tees"
const val POLOS = "Polos"
const val BLAZERS = "Blazers"
const val SHORT_SLEEVE = "Short Sleeves"
const val DRESS_PANTS = "Dress Pants"
const val LONG_SLEEVE_TEES = "Long Sleeve Tees"
const val LONG_SLEEVE_POLOS = "Long Sleeve Polos"

/**
 * Global and mutable; any code holding these references sees the contents change whenever
 * initShopLists runs again.
 */
val MENS_PRODUCT_LINE = arrayListOf<ProductLine>()
val WOMAN_PRODUCT_LINE = arrayListOf<ProductLine>()

/**
 * Must run before the lists are read; calling it again rebuilds both lists from scratch and
 * re-evaluates the experiment check.
 */
fun initShopLists() {
    MENS_PRODUCT_LINE.apply {
        // Clearing first keeps repeated calls from appending a duplicate of every entry.
        clear()
        add(
            ProductLine(
                Shirt.typeName,
                SHIRTS,
                R.drawable.type_shirt,
            ),
        )
        // The label is a literal with an embedded newline, so it shows on two lines.
        add(
            ProductLine(
                Suit.typeName,
                "Suits &\nTuxedos",
                R.drawable.type_suit,
            ),
        )
        add(
            ProductLine(
                Jeans.typeName,
                JEANS,
                R.drawable.type_jeans,
            ),
        )
        add(
            ProductLine(
                Pants.typeName,
                DRESS_PANTS,
                R.drawable.type_pants,
            ),
        )
        // Added only when MTExperiment.shouldShowFeature returns true for this flag and the
        // TelnoVanConfig.isTelnovan() result; otherwise every later entry sits one index lower.
        if (MTExperiment.shouldShowFeature(
                "feature_invisistretch_waistband_2025-05-28",
                TelnoVanConfig.isTelnovan(),
            )
        ) {
            add(
                ProductLine(
                    InvisiStretch.typeName,
                    "InvisiStretch\u2122 Waistband",
                    R.drawable.type_invisistretch_waistband,
                ),
            )
        }
        add(
            ProductLine(
                WFHPantsChino.typeName,
                "Performance Chinos",
                R.drawable.type_wfh_pants,
            ),
        )
        add(
            ProductLine(
                Blazer.typeName,
                BLAZERS,
                R.drawable.type_blazer,
            ),
        )
        add(
            ProductLine(
                ShortSleeveShirt.typeName,
                SHORT_SLEEVE,
                R.drawable.type_short_sleeve,
            ),
        )
        add(
            ProductLine(
                Chinos.typeName,
                CHINOS,
                R.drawable.type_chinos,
            ),
        )
        add(
            ProductLine(
                WFHShortsChino.typeName,
                "Performance Shorts",
                R.drawable.type_wfh_shorts,
            ),
        )
        add(
            ProductLine(
                Shorts.typeName,
                SHORTS,
                R.drawable.type_shorts,
            ),
        )
        add(
            ProductLine(
                ShortSleevePolo.typeName,
                POLOS,
                R.drawable.type_polo,
            ),
        )
        add(
            ProductLine(
                Tee.typeName,
                TEES,
                R.drawable.type_tee,
            ),
        )
        add(
            ProductLine(
                LongTee.typeName,
                LONG_SLEEVE_TEES,
                R.drawable.type_long_tee,
            ),
        )
        // Last men's entry; lines added after it appear at the end of the list.
        add(
            ProductLine(
                LongSleevePolo.typeName,
                LONG_SLEEVE_POLOS,
                R.drawable.type_polo_long,
            ),
        )
    }
    // The women's list holds a single entry and depends on no experiment.
    WOMAN_PRODUCT_LINE.apply {
        clear()
        // Shares the JEANS label with the men's list but uses WomanJeans.typeName and a separate
        // drawable.
        add(
            ProductLine(
                WomanJeans.typeName,
                JEANS,
                R.drawable.type_womans_jeans,
            ),
        )
    }
}
