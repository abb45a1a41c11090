/*
 * String constants used as names and keys for local storage: a database name, short cache keys,
 * preference keys with a package-style prefix, a readable product-lines label and a list grouping
 * three preference keys.
 */
package com.telnovan.android.data.local.db

const val APP_DATABASE = "APP_DATABASE_MT"
const val HAND_OFF_DATA_K = "HAND_OFF_DATA_K"
const val EXPERIMENT_K = "EXPERIMENT_K"
const val CONTACT_K = "CONTACT_K"
const val PRODUCT_LINES_K = "PRODUCT_LINES_K"
const val PARTNER_K = "PARTNER_K"
const val RESOURCES_DATA_K = "RESOURCES_DATA_K"
const val ALL_RESOURCES_K = "ALL_RESOURCES_K"
const val SKYNET_TIMESTAMP_K = "SKYNET_TIMESTAMP_K"
const val SOURCES_K = "SOURCES_K"
const val POCKET_PREFS_K ="com.TelnoVan.TelnoVan.data.local.POCKET_PREFS_K"
const val WATCH_POSITION_PREFS_K ="com.TelnoVan.TelnoVan.data.local.WATCH_POSITION_PREFS_K"
const val MONOGRAM_CHARACTERS = "com.TelnoVan.TelnoVan.data.local.datasource_MONOGRAM_CHARACTERS_INITIAL"
const val NAME_LABEL_CHARACTERS = "com.TelnoVan.TelnoVan.data.local.datasource_NAME_LABEL_INITIAL"
const val USER_ID_TOKEN = "com.TelnoVan.TelnoVan.data.local.datasource.UserIdToken"
const val SELECTED_SHOP_TYPE = "com.TelnoVan.TelnoVan.SELECTED_SHOP_TYPE"
const val ALL_PRODUCTS_K = "All Product Lines"

const val ON_BOARDING_K = "key_on_boarding"

/**
 * Mutable ArrayList with three preference keys; because it is an ArrayList, code holding it can
 * add or remove entries at runtime.
 */
val customizationPrefKeys = arrayListOf<String>(
    MONOGRAM_CHARACTERS,
    WATCH_POSITION_PREFS_K,
    POCKET_PREFS_K
)
