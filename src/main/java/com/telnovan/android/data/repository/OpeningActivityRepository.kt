package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.OpeningActivityLocalDataSource
import kotlinx.coroutines.flow.Flow

class OpeningActivityRepository(
    private var localDataSource: OpeningActivityLocalDataSource,
) {

    /**
     * A null emission is distinct from false, so callers must decide how to handle it.
     */
    fun hasSentFirstRun(): Flow<Boolean?> = localDataSource.hasSentFirstRun()
}
