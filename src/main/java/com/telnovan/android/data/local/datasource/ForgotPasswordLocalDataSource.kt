/*
 * Holds a preferences DataStore in a private property and declares no members.
 */
package com.telnovan.android.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class ForgotPasswordLocalDataSource(private val store: DataStore<Preferences>)
