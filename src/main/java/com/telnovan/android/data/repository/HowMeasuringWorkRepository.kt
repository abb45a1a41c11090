/*
 * Reads and adds cart entries, asks whether the current cart needs upper-body or lower-body
 * measurements, reads the gender and records that a measurement video exists. Each call is
 * delegated to one remote source, and this class adds no logic of its own.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.HowMeasuringWorkRemoteDataSource

class HowMeasuringWorkRepository(
    private val remoteDataSource: HowMeasuringWorkRemoteDataSource
) {

    /**
     * Entries are non-null here.
     */
    fun getCartItems(): List<CartEntry>? = remoteDataSource.cartItems

    fun addCartItems(items: MutableList<CartEntry>) = remoteDataSource.addCartItems(items)

    fun doesCurrentCartRequireUpperBody(): Boolean = remoteDataSource.doesCurrentCartRequireUpperBody()

    fun doesCurrentCartRequireLowerBody(): Boolean = remoteDataSource.doesCurrentCartRequireLowerBody()

    fun setHasRecordedMeasurementVideo() = remoteDataSource.setHasRecordedMeasurementVideo()

    fun getGender() = remoteDataSource.gender
}
