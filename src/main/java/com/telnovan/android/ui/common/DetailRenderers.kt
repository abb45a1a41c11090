/*
 * Looks up the renderer for an item by its type name. Every renderer object, including Shirt and
 * Vests, which get no public constant here, is listed once and indexed into a map by typeName.
 * Each get overload reduces its argument to a type string before the map lookup.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.Item
import com.telnovan.android.data.model.adapter.CartItem

/**
 * Helper class with lookup methods to retrieve concrete
 * [DetailRenderer] implementations.
 */
object DetailRenderers {
    val SHORT_SLEEVE_SHIRT: ShortSleeveShirt = ShortSleeveShirt
    val SUIT: Suit = Suit
    val PANTS: Pants = Pants
    val BLAZER: Blazer = Blazer
    val JEANS: Jeans = Jeans
    val CHINOS: Chinos = Chinos
    val SHORTS: Shorts = Shorts
    val TEE: Tee = Tee
    val LONG_TEE: LongTee = LongTee
    val WOMAN_JEANS: WomanJeans = WomanJeans
    val SHORT_SLEEVE_POLO: ShortSleevePolo = ShortSleevePolo
    val LONG_SLEEVE_POLO: LongSleevePolo = LongSleevePolo
    val WFH_PANTS_FIVE_POCKET: WFHPantsFivePocket = WFHPantsFivePocket
    val WFH_PANTS_CHINO: WFHPantsChino = WFHPantsChino
    val WFH_SHORTS_CHINO: WFHShortsChino = WFHShortsChino
    val MASK: Mask = Mask
    val WOMAN_MASK: WomanMask = WomanMask

    /**
     * Must come after the constants above, because object properties initialize in order; a type
     * left out of this list can never be found by get.
     */
    private val ALL_RENDERERS: List<DetailRenderer> = listOf(Shirt, SHORT_SLEEVE_SHIRT, SUIT,
            PANTS, Vests, BLAZER, JEANS, CHINOS, SHORTS, TEE, LONG_TEE,
            SHORT_SLEEVE_POLO, LONG_SLEEVE_POLO, WFH_PANTS_FIVE_POCKET,
            WFH_PANTS_CHINO, WFH_SHORTS_CHINO, WOMAN_JEANS, MASK, WOMAN_MASK)

    /**
     * If two renderers shared a typeName, toMap would keep the later one.
     */
    private val DATA: Map<String, DetailRenderer> = ALL_RENDERERS.map { Pair(it.typeName, it) }.toMap()

    /**
     * Retrieves [DetailRenderer] implementation for given
     * [CartItem] instance.
     */
    operator fun get(item: CartItem): DetailRenderer {
        return get(item.type)
    }

    /**
     * Retrieves [DetailRenderer] implementation for given
     * [Item] instance.
     */
    operator fun get(item: Item): DetailRenderer {
        return get(item.type)
    }

    /**
     * Retrieves [DetailRenderer] implementation for type name
     * [Item.getType].
     */
    operator fun get(typeName: String): DetailRenderer {
        // A name that no listed renderer has makes !! throw NullPointerException instead of
        // returning null.
        return DATA[typeName]!!;
    }
}
