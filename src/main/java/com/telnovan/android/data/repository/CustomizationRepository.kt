/*
 * Supports item customization by reading and writing preferences and initials in the local source,
 * and by reading and changing the cart through the remote source. An item is added with
 * addCartItem or edited at a given position with editCartItem. cleanCustomizationPrefs clears the
 * local preferences.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.CustomizationLocalDataSource
import com.telnovan.android.data.model.Item
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.CustomizationRemoteDataSource

class CustomizationRepository(
    private val localDataSource: CustomizationLocalDataSource,
    private val remoteDataSource: CustomizationRemoteDataSource
) {

    /**
     * These getters declare no type, so their types follow the local source's properties.
     */
    val monogramInitial get() = localDataSource.monogramInitial
    val nameLabelInitial get() = localDataSource.nameLabelInitial
    val pocketPrefs get() = localDataSource.pocketPrefs
    val selectedShopType get() = localDataSource.selectedShopType
    val watchPrefs get() = localDataSource.watchPrefs
    val cartItems: List<CartEntry>? get() = remoteDataSource.cartItems

    suspend fun putMonogramInitial(initial: String) {
        localDataSource.putMonogramInitial(initial)
    }

    suspend fun putNameLabelInitial(initial: String) {
        localDataSource.putNameLabelInitial(initial)
    }

    fun addCartItem(cartItem: Item) {
        remoteDataSource.addCartItem(cartItem)
    }

    fun editCartItem(cartItem: Item, position: Int) {
        remoteDataSource.editCartItem(cartItem, position)
    }

    suspend fun cleanCustomizationPrefs() {
        localDataSource.cleanCustomizationPrefs()
    }

}
