package com.telnovan.android.data.remote.di

/**
 * Connect and read timeouts, in seconds, of the opening and the resource HTTP clients.
 */
const val OPENING_HTTP_CLIENT_TIMEOUT = 30L
const val RESOURCE_HTTP_CLIENT_TIMEOUT = 60L
