/*
 * Pairs a title with a FabricItem list, and the JSON keys must match the property names exactly.
 */
package com.telnovan.android.data.model.response

data class InvisiStretchFabricItem(
    val TITLE: String,
    val FABRIC_LIST: List<FabricItem>,
)
