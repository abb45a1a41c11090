/*
 * Passes the repository's first-run flow straight to callers, neither transforming nor collecting
 * it.
 */
package com.telnovan.android.ui.activity.opening

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.ViewModel
import com.telnovan.android.data.repository.OpeningActivityRepository

class OpeningActivityViewModel(private var repository: OpeningActivityRepository): ViewModel() {
    fun hasSentFirstRun(): Flow<String> {
        return repository.hasSentFirstRun()
    }
}
