/*
 * Saves the chosen shop type and clears customization preferences through the local data source,
 * suspending until each call returns.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.ShopListLocalDataSource
import com.telnovan.android.data.remote.datasource.ShopListRemoteDataSource

class ShopListRepository(
    private val localDataSource: ShopListLocalDataSource,
    private val remoteDataSource: ShopListRemoteDataSource
) {

    /**
     * Callers must run this from a coroutine.
     */
    suspend fun putSelectedShopType(typeName: String) {
        localDataSource.putSelectedShopType(typeName)
    }

    suspend fun cleanCustomizationPrefs() {
        localDataSource.cleanCustomizationPrefs()
    }
}
