/*
 * Gives the details screen one entry point for locally stored customization choices and for remote
 * cart and measurement state. Each call goes unchanged to one of its two sources.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.DetailsFragmentDataSource
import com.telnovan.android.data.model.Item
import com.telnovan.android.data.remote.datasource.DetailsRemoteDataSource
import kotlinx.coroutines.flow.Flow

class DetailsFragmentRepository(
    private val localDataSource: DetailsFragmentDataSource,
    private val remoteDataSource: DetailsRemoteDataSource
) {

    /**
     * Preference reads return Flows of nullable strings, so collectors must handle a null value.
     */
    fun getWatchPrefs(): Flow<String?> = localDataSource.watchPrefs

    fun getPocketPrefs(): Flow<String?> = localDataSource.pocketPrefs

    /**
     * The clean call and the monogram write are suspend functions, so they must run inside a
     * coroutine.
     */
    suspend fun cleanCustomizationPrefs() = localDataSource.cleanCustomizationPrefs()

    suspend fun putMonogramInitial(initial: String) = localDataSource.putMonogramInitial(initial)

    fun getMonogramInitial(): Flow<String?> = localDataSource.monogramInitial

    fun getSelectedShopType(): Flow<String?> = localDataSource.selectedShopType

    fun getCartItems() = remoteDataSource.cartItems

    fun addCartItem(cartItem: Item) = remoteDataSource.addCartItem(cartItem)

    fun hasRecordedMeasurementVideo() = remoteDataSource.hasRecordedMeasurementVideo()
}
