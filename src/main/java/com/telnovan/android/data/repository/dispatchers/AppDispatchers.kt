/*
 * Bundles the main and IO coroutine dispatchers so they can be injected together.
 */
package com.telnovan.android.data.repository.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

class AppDispatchers(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
