/*
 * Wraps a Partner with mutable flags; expanded starts false, but isLinked must be given.
 */
package com.telnovan.android.data.model.adapter

import com.telnovan.android.data.model.parse.Partner

data class PartnersShopItem (var partner: Partner, var expanded: Boolean = false, var isLinked: Boolean)
