/*
 * Koin module for database bindings; it declares no definitions.
 */
package com.telnovan.android.data.local.db

import org.koin.dsl.module

val dbUserModule = module {
}
