/*
 * Forwards account reads (profile fields and login status) to the remote source and sends
 * customization-preference clearing to the local source, keeping no state of its own.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.AccountLocalDataSource
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.remote.datasource.AccountRemoteDataSource

class AccountRepository(
    private val localDataSource: AccountLocalDataSource,
    private val remoteDataSource: AccountRemoteDataSource
) {

    /**
     * These are custom getters, so every read asks the remote source again and nothing is cached
     * here.
     */
    val email: String? get() = remoteDataSource.email
    val firstName: String? get() = remoteDataSource.firstName
    val gender: User.Gender get() = remoteDataSource.gender
    val lastName: String? get() = remoteDataSource.lastName

    fun isLoggedIn() = remoteDataSource.isLoggedIn

    suspend fun cleanCustomizationPrefs() {
        localDataSource.cleanCustomizationPrefs()
    }

}
