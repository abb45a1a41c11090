/*
 * Stores the pocket and watch preference strings chosen in a choice dialog through the local
 * source, and both writes are suspend calls.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.ChoiceDialogLocalDataSource

class ChoiceDialogRepository(
    private val localDataSource: ChoiceDialogLocalDataSource
) {

    suspend fun putPocketPrefData(pocketPref: String) {
        localDataSource.putPocketPrefData(pocketPref)
    }

    suspend fun putWatchPrefData(watchPref: String) {
        localDataSource.putWatchPrefData(watchPref)
    }

}
