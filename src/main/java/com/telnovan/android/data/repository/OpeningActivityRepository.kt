package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.OpeningActivityLocalDataSource
import kotlinx.coroutines.flow.Flow

class OpeningActivityRepository(
    private var localDataSource: OpeningActivityLocalDataSource,
) {

    /**
     * Emits the stored string, or an empty string when none is stored.
     */
    fun hasSentFirstRun(): Flow<String> = localDataSource.hasSentFirstRun()
}
