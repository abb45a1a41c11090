/*
 * One country row as parsed from the JSON asset.
 */
package com.telnovan.android.ui.features.phoneverification

data class CountryCodeItem(
    val code: String,
    val dial_code: String,
    val flag: String,
    val name: String
)
