/*
 * Declares one string constant whose value equals its own name.
 */
package com.telnovan.android.data.local

const val RESOURCES_TABLE: String = "RESOURCES_TABLE"
